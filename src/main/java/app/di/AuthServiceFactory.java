package app.di;

import android.app.Application;

import app.loginrequest.LoginRequestNotifier;
import settings.AppPreferences;

/**
 * Despite its name, this supplies a LoginRequestNotifier built by AppModule.provideVault from the
 * application and the preferences.
 */
public final class AuthServiceFactory implements q7.c_2 {
  private final AppModule module;

  private final z7.a_2 applicationProvider;

  private final z7.a_2 preferencesProvider;

  public AuthServiceFactory(AppModule module, z7.a_2 applicationProvider,
      z7.a_2 preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginRequestNotifier get() {
    // Java evaluates arguments left to right, so the application is fetched before the
    // preferences. Both are fetched on every get().
    return provideAuthService(module, (Application) applicationProvider.get(), (AppPreferences) preferencesProvider.get());
  }

  public static AuthServiceFactory create(AppModule module,
      z7.a_2 applicationProvider,
      z7.a_2 preferencesProvider) {
    return new AuthServiceFactory(module, applicationProvider, preferencesProvider);
  }

  /**
   * Static path that builds the notifier without a factory instance. The module's result passes
   * through q7.b_2.d.
   */
  public static LoginRequestNotifier provideAuthService(AppModule instance, Application application,
      AppPreferences preferences) {
    return (LoginRequestNotifier) q7.b_2.d(instance.provideVault(application, preferences));
  }
}
