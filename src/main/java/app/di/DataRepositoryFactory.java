package app.di;

import crash.CrashReporter;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestParser;
import app.loginrequest.LoginRequestStore;
import app.loginrequest.TenantInfoUpdater;
import app.res2.KeyStoreWrapper;
import com.auth0.guardian.db.AccountDatabase;

/**
 * Builds the LoginPushHandler through AppModule2.provideAccountService. Field names do not match
 * the types they hold; go by the type arguments and the constructor order.
 */
public final class DataRepositoryFactory implements q7.c_2<LoginPushHandler> {
  private final AppModule2 module;

  private final z7.a_2<AccountDatabase> databaseProvider;

  private final z7.a_2<KeyStorage> sessionProvider;

  private final z7.a_2<LoginRequestParser> repositoryProvider;

  private final z7.a_2<LoginRequestStore> keyProvider;

  private final z7.a_2<LoginRequestNotifier> clientProvider;

  private final z7.a_2<KeyStoreWrapper> preferenceProvider;

  private final z7.a_2<TenantInfoUpdater> storageProvider;

  private final z7.a_2<CrashReporter> contextProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public DataRepositoryFactory(
      AppModule2 module,
      z7.a_2<AccountDatabase> databaseProvider,
      z7.a_2<KeyStorage> sessionProvider,
      z7.a_2<LoginRequestParser> repositoryProvider,
      z7.a_2<LoginRequestStore> keyProvider,
      z7.a_2<LoginRequestNotifier> clientProvider,
      z7.a_2<KeyStoreWrapper> preferenceProvider,
      z7.a_2<TenantInfoUpdater> storageProvider,
      z7.a_2<CrashReporter> contextProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
    this.clientProvider = clientProvider;
    this.preferenceProvider = preferenceProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPushHandler get() {
    // Each call asks all eight providers for a value, left to right, before calling the module.
    // Whether the same instances come back is up to the providers.
    return provideRepository(module, databaseProvider.get(), sessionProvider.get(), repositoryProvider.get(), keyProvider.get(), clientProvider.get(), preferenceProvider.get(), storageProvider.get(), contextProvider.get());
  }

  public static DataRepositoryFactory create(AppModule2 module,
      z7.a_2<AccountDatabase> databaseProvider, z7.a_2<KeyStorage> sessionProvider,
      z7.a_2<LoginRequestParser> repositoryProvider, z7.a_2<LoginRequestStore> keyProvider,
      z7.a_2<LoginRequestNotifier> clientProvider,
      z7.a_2<KeyStoreWrapper> preferenceProvider, z7.a_2<TenantInfoUpdater> storageProvider,
      z7.a_2<CrashReporter> contextProvider) {
    return new DataRepositoryFactory(module, databaseProvider, sessionProvider, repositoryProvider, keyProvider, clientProvider, preferenceProvider, storageProvider, contextProvider);
  }

  public static LoginPushHandler provideRepository(AppModule2 module,
      AccountDatabase database, KeyStorage session, LoginRequestParser repository,
      LoginRequestStore key, LoginRequestNotifier client, KeyStoreWrapper preference,
      TenantInfoUpdater storage, CrashReporter context) {
    // All eight parameter types differ, so swapping two arguments fails to compile instead of
    // wiring the wrong object.
    return q7.b_2.d(module.provideAccountService(database, session, repository, key, client, preference, storage, context));
  }
}
