package app.di;

import session.SessionHandler;
import settings.AppPreferences;

/**
 * Despite its name, this supplies an AccountStore built by AppModule.provideAccountStore from the
 * current preferences.
 */
public final class ApiClientFactory2 implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider preferencesProvider;

  public ApiClientFactory2(AppModule module, javax.inject.Provider preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionHandler get() {
    // Preferences are fetched again and the module is called again on every get(). Nothing is
    // cached here.
    return provideApi(module, (AppPreferences) preferencesProvider.get());
  }

  public static ApiClientFactory2 create(AppModule module,
      javax.inject.Provider preferencesProvider) {
    return new ApiClientFactory2(module, preferencesProvider);
  }

  public static SessionHandler provideApi(AppModule instance, AppPreferences preferences) {
    return (SessionHandler) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountStore(preferences));
  }
}
