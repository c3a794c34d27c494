/*
 * Supplies a SplashPresenter on each get() by fetching preferences, key storage, database, crash
 * reporter and session handler from their providers. It hands them with the SplashModule to the
 * static provideSplash, which rejects a null result. Nothing is cached, so each get() produces a
 * new presenter; any reuse has to come from a wrapper such as DoubleCheck.
 */
package app.di;

import session.SessionHandler;
import com.auth0.guardian.SplashPresenter;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import settings.AppPreferences;
import crash.CrashReporter;

public final class SplashProvider implements dagger.internal.Provider {
  /**
   * Holds the activity that every presenter built here receives.
   */
  private final SplashModule module;

  private final javax.inject.Provider preferencesProvider;

  private final javax.inject.Provider keyStorageProvider;

  private final javax.inject.Provider databaseProvider;

  private final javax.inject.Provider crashReporterProvider;

  private final javax.inject.Provider sessionHandlerProvider;

  public SplashProvider(SplashModule module, javax.inject.Provider preferencesProvider,
      javax.inject.Provider keyStorageProvider,
      javax.inject.Provider databaseProvider, javax.inject.Provider crashReporterProvider,
      javax.inject.Provider sessionHandlerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.databaseProvider = databaseProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    // All five dependencies are fetched again on each call. A provider yielding the wrong type
    // throws a ClassCastException at its cast.
    return provideSplash(module, (AppPreferences) preferencesProvider.get(), (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) crashReporterProvider.get(), (SessionHandler) sessionHandlerProvider.get());
  }

  public static SplashProvider create(SplashModule module,
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider keyStorageProvider,
      javax.inject.Provider databaseProvider, javax.inject.Provider crashReporterProvider,
      javax.inject.Provider sessionHandlerProvider) {
    // Only wraps the constructor; nothing is fetched until get().
    return new SplashProvider(module, preferencesProvider, keyStorageProvider, databaseProvider, crashReporterProvider, sessionHandlerProvider);
  }

  /**
   * Static path used without a provider instance. The module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static SplashPresenter provideSplash(SplashModule instance, AppPreferences appPreferences,
      KeyStorage keyStorage, AccountDatabase database, CrashReporter crashReporter, SessionHandler sessionHandler) {
    // SplashModule.provideSplash ends in a constructor call, so this null check cannot fail with
    // that module. For any other result it throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSplash(appPreferences, keyStorage, database, crashReporter, sessionHandler));
  }
}
