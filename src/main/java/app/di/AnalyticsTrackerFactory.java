package app.di;

import analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import settings.AppPreferences;

/**
 * Combines AppPreferences and FirebaseAnalytics into the Analytics tracker that activities
 * receive.
 */
public final class AnalyticsTrackerFactory implements dagger.internal.Provider<Analytics> {
  private final AppModule module;

  private final javax.inject.Provider<AppPreferences> contextProvider;

  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * contextProvider holds AppPreferences despite its name. Both providers are only stored here and
   * are called in get().
   */
  public AnalyticsTrackerFactory(AppModule module, javax.inject.Provider<AppPreferences> contextProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalyticsTracker(module, contextProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      javax.inject.Provider<AppPreferences> contextProvider, javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider, analyticsProvider);
  }

  public static Analytics provideAnalyticsTracker(AppModule module, AppPreferences context,
      FirebaseAnalytics analytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(context, analytics));
  }
}
