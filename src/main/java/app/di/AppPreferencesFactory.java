package app.di;

import android.app.Application;

import settings.AppPreferences;

/**
 * Yields AppPreferences from the Application via provideAppPreferences. In the root
 * component the analytics, crash reporter, token updater, notifier and login request providers all
 * take it.
 */
public final class AppPreferencesFactory implements dagger.internal.Provider<AppPreferences> {
  private final AppModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public AppPreferencesFactory(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(module, applicationProvider.get());
  }

  public static AppPreferencesFactory create(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new AppPreferencesFactory(module, applicationProvider);
  }

  public static AppPreferences provideAppPreferences(AppModule module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppPreferences(application));
  }
}
