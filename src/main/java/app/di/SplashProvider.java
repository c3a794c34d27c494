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
public final class SplashProvider implements q7.c_2 {
  private final SplashModule module;

  private final z7.a_2 preferencesProvider;

  private final z7.a_2 keyStorageProvider;

  private final z7.a_2 databaseProvider;

  private final z7.a_2 storageProvider;

  private final z7.a_2 accountStoreProvider;

  public SplashProvider(SplashModule module, z7.a_2 preferencesProvider,
      z7.a_2 keyStorageProvider,
      z7.a_2 databaseProvider, z7.a_2 storageProvider,
      z7.a_2 accountStoreProvider) {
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
      z7.a_2 preferencesProvider,
      z7.a_2 keyStorageProvider,
      z7.a_2 databaseProvider, z7.a_2 storageProvider,
      z7.a_2 accountStoreProvider) {
    return new SplashProvider(module, preferencesProvider, keyStorageProvider, databaseProvider, storageProvider, accountStoreProvider);
  }

  /**
   * Static path used without a provider instance. The module's result passes through q7.b_2.d.
   */
  public static SplashPresenter provideSplash(SplashModule instance, AppPreferences appPreferences,
      KeyStorage keyStorage, AccountDatabase database, CrashReporter storage, SessionHandler accountStore) {
    return (SplashPresenter) q7.b_2.d(instance.provideSplash(appPreferences, keyStorage, database, storage, accountStore));
  }
}
