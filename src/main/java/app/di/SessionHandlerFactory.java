/*
 * Adapts AppModule.provideSessionHandler to the Provider interface: get() pulls preferences and
 * forwards them with the module to the static method.
 */
package app.di;

import session.SessionHandler;
import settings.AppPreferences;

/**
 * Supplies the SessionHandler built by AppModule.provideSessionHandler from the current
 * preferences.
 */
public final class SessionHandlerFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider preferencesProvider;

  public SessionHandlerFactory(AppModule module, javax.inject.Provider preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionHandler get() {
    // Preferences are fetched on every call and nothing is cached here. A non-AppPreferences value
    // throws a ClassCastException.
    return provideSessionHandler(module, (AppPreferences) preferencesProvider.get());
  }

  public static SessionHandlerFactory create(AppModule module,
      javax.inject.Provider preferencesProvider) {
    return new SessionHandlerFactory(module, preferencesProvider);
  }

  public static SessionHandler provideSessionHandler(AppModule instance, AppPreferences preferences) {
    // A null from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionHandler(preferences));
  }
}
