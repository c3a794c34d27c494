package app.di;

import analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import settings.AppPreferences;

/**
 * Combines AppPreferences and FirebaseAnalytics into the Analytics tracker that activities
 * receive.
 */
public final class AnalyticsTrackerFactory implements q7.c_2<Analytics> {
  private final AppModule module;

  private final z7.a_2<AppPreferences> contextProvider;

  private final z7.a_2<FirebaseAnalytics> analyticsProvider;

  /**
   * contextProvider holds AppPreferences despite its name. Both providers are only stored here and
   * are called in get().
   */
  public AnalyticsTrackerFactory(AppModule module, z7.a_2<AppPreferences> contextProvider,
      z7.a_2<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalyticsTracker(module, contextProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      z7.a_2<AppPreferences> contextProvider, z7.a_2<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider, analyticsProvider);
  }

  public static Analytics provideAnalyticsTracker(AppModule module, AppPreferences context,
      FirebaseAnalytics analytics) {
    return q7.b_2.d(module.provideAnalytics(context, analytics));
  }
}
