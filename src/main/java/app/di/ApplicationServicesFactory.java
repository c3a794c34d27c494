package app.di;

import android.app.Application;

import settings.AppPreferences;

/**
 * Yields AppPreferences from the Application via provideAccountStoreInstance. In the root
 * component the analytics, crash reporter, token updater, notifier and login request providers all
 * take it.
 */
public final class ApplicationServicesFactory implements q7.c_2<AppPreferences> {
  private final AppModule module;

  private final z7.a_2<Application> applicationProvider;

  public ApplicationServicesFactory(AppModule module,
      z7.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return provideApplicationServices(module, applicationProvider.get());
  }

  public static ApplicationServicesFactory create(AppModule module,
      z7.a_2<Application> applicationProvider) {
    return new ApplicationServicesFactory(module, applicationProvider);
  }

  public static AppPreferences provideApplicationServices(AppModule module,
      Application application) {
    return q7.b_2.d(module.provideAccountStoreInstance(application));
  }
}
