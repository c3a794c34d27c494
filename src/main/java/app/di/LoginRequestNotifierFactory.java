/*
 * Adapts AppModule.provideLoginRequestNotifier to the Provider interface. get() pulls the
 * application and preferences from their providers and forwards them, with the module, to the
 * static method. Each get() builds through the module again; no notifier is cached here.
 */
package app.di;

import android.app.Application;

import app.loginrequest.LoginRequestNotifier;
import settings.AppPreferences;

/**
 * Supplies the LoginRequestNotifier built by AppModule.provideLoginRequestNotifier from the
 * application and the preferences.
 */
public final class LoginRequestNotifierFactory implements dagger.internal.Provider {
  /**
   * Shared module instance; every notifier this factory supplies is built by it.
   */
  private final AppModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider preferencesProvider;

  public LoginRequestNotifierFactory(AppModule module, javax.inject.Provider applicationProvider,
      javax.inject.Provider preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginRequestNotifier get() {
    // Both inputs are fetched anew on every call. A provider yielding the wrong type throws a
    // ClassCastException at its cast.
    return provideLoginRequestNotifier(module, (Application) applicationProvider.get(), (AppPreferences) preferencesProvider.get());
  }

  public static LoginRequestNotifierFactory create(AppModule module,
      javax.inject.Provider applicationProvider,
      javax.inject.Provider preferencesProvider) {
    // Only wraps the constructor; nothing is fetched until get().
    return new LoginRequestNotifierFactory(module, applicationProvider, preferencesProvider);
  }

  /**
   * Static path that builds the notifier without a factory instance. The module's result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static LoginRequestNotifier provideLoginRequestNotifier(AppModule instance, Application application,
      AppPreferences preferences) {
    // A null from the module throws a NullPointerException here rather than reaching the consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginRequestNotifier(application, preferences));
  }
}
