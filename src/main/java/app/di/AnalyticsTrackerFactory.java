/*
 * Produces the Analytics tracker by passing AppPreferences and FirebaseAnalytics, each drawn from
 * its provider, to AppModule.provideAnalytics. The root component calls create(). The static
 * provideAnalyticsTracker can also be called directly when both values are already at hand.
 */
package app.di;

import analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import settings.AppPreferences;

public final class AnalyticsTrackerFactory implements dagger.internal.Provider<Analytics> {
  private final AppModule module;

  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Both providers are only stored here and are called in get().
   */
  public AnalyticsTrackerFactory(AppModule module,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates the arguments left to right, so preferences are fetched before
    // FirebaseAnalytics. Every get() pulls from both providers again.
    return provideAnalyticsTracker(module, appPreferencesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      javax.inject.Provider<AppPreferences> appPreferencesProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsTrackerFactory(module, appPreferencesProvider, firebaseAnalyticsProvider);
  }

  public static Analytics provideAnalyticsTracker(AppModule module, AppPreferences appPreferences,
      FirebaseAnalytics firebaseAnalytics) {
    // A null from provideAnalytics becomes a NullPointerException here instead of reaching a
    // consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(appPreferences, firebaseAnalytics));
  }
}
