/*
 * Builds the CrashReporter from AppModule, using the app preferences and the Firebase Crashlytics
 * instance from two typed providers. get fetches both values and passes them through
 * provideCrashReporter, which throws NullPointerException if the module returns null. Nothing is
 * cached, so each get yields whatever the module returns for that call.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crash.CrashReporter;
import settings.AppPreferences;

public final class CrashReporterFactory implements dagger.internal.Provider<CrashReporter> {
  private final AppModule module;

  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashReporterFactory(AppModule module, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashReporter get() {
    // The providers are typed, so unlike the raw-provider factories here no casts are needed and a
    // wrong type cannot reach this call.
    return provideCrashReporter(module, appPreferencesProvider.get(), crashlyticsProvider.get());
  }

  public static CrashReporterFactory create(AppModule module, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashReporterFactory(module, appPreferencesProvider, crashlyticsProvider);
  }

  public static CrashReporter provideCrashReporter(AppModule module, AppPreferences appPreferences, FirebaseCrashlytics crashlytics) {
    // A null result from the module is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCrashReporter(appPreferences, crashlytics));
  }
}
