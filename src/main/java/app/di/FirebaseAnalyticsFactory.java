/*
 * Supplies FirebaseAnalytics by fetching the Application from its provider and passing it to
 * AppModule.provideFirebaseAnalytics; get repeats both steps on each call and keeps no result.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements dagger.internal.Provider<FirebaseAnalytics> {
  private final AppModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public FirebaseAnalyticsFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    return new FirebaseAnalyticsFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule module, Application application) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(application));
  }
}
