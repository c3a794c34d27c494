package app.di;

import session.SessionHandler;
import com.auth0.guardian.SplashPresenter;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import settings.AppPreferences;
import crash.CrashReporter;

/**
 * Supplies a SplashPresenter bound to the module's activity. All five dependencies are fetched
 * again on every get().
 */
public final class SplashProvider implements dagger.internal.Provider {
  private final SplashModule module;

  private final javax.inject.Provider preferencesProvider;

  private final javax.inject.Provider keyStorageProvider;

  private final javax.inject.Provider databaseProvider;

  private final javax.inject.Provider storageProvider;

  private final javax.inject.Provider accountStoreProvider;

  public SplashProvider(SplashModule module, javax.inject.Provider preferencesProvider,
      javax.inject.Provider keyStorageProvider,
      javax.inject.Provider databaseProvider, javax.inject.Provider storageProvider,
      javax.inject.Provider accountStoreProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public SplashPresenter get() {
    // The provider results are cast in the order of the module's parameters. A provider yielding
    // another type throws ClassCastException before the module runs.
    return provideSplash(module, (AppPreferences) preferencesProvider.get(), (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) storageProvider.get(), (SessionHandler) accountStoreProvider.get());
  }

  public static SplashProvider create(SplashModule module,
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider keyStorageProvider,
      javax.inject.Provider databaseProvider, javax.inject.Provider storageProvider,
      javax.inject.Provider accountStoreProvider) {
    return new SplashProvider(module, preferencesProvider, keyStorageProvider, databaseProvider, storageProvider, accountStoreProvider);
  }

  /**
   * Static path used without a provider instance. The module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static SplashPresenter provideSplash(SplashModule instance, AppPreferences appPreferences,
      KeyStorage keyStorage, AccountDatabase database, CrashReporter storage, SessionHandler accountStore) {
    return (SplashPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSplash(appPreferences, keyStorage, database, storage, accountStore));
  }
}
