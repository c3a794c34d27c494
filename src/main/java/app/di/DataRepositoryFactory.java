package app.di;

import crash.CrashReporter;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestParser;
import app.loginrequest.LoginRequestStore;
import app.loginrequest.TenantInfoUpdater;
import app.res2.EventBusWrapper;
import com.auth0.guardian.db.AccountDatabase;

/**
 * Builds the LoginPushHandler through AppModule2.provideAccountService. Field names do not match
 * the types they hold; go by the type arguments and the constructor order.
 */
public final class DataRepositoryFactory implements dagger.internal.Provider<LoginPushHandler> {
  private final AppModule2 module;

  private final javax.inject.Provider<AccountDatabase> databaseProvider;

  private final javax.inject.Provider<KeyStorage> sessionProvider;

  private final javax.inject.Provider<LoginRequestParser> repositoryProvider;

  private final javax.inject.Provider<LoginRequestStore> keyProvider;

  private final javax.inject.Provider<LoginRequestNotifier> clientProvider;

  private final javax.inject.Provider<EventBusWrapper> eventBusProvider;

  private final javax.inject.Provider<TenantInfoUpdater> storageProvider;

  private final javax.inject.Provider<CrashReporter> contextProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public DataRepositoryFactory(
      AppModule2 module,
      javax.inject.Provider<AccountDatabase> databaseProvider,
      javax.inject.Provider<KeyStorage> sessionProvider,
      javax.inject.Provider<LoginRequestParser> repositoryProvider,
      javax.inject.Provider<LoginRequestStore> keyProvider,
      javax.inject.Provider<LoginRequestNotifier> clientProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider,
      javax.inject.Provider<TenantInfoUpdater> storageProvider,
      javax.inject.Provider<CrashReporter> contextProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
    this.clientProvider = clientProvider;
    this.eventBusProvider = eventBusProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPushHandler get() {
    // Each call asks all eight providers for a value, left to right, before calling the module.
    // Whether the same instances come back is up to the providers.
    return provideRepository(module, databaseProvider.get(), sessionProvider.get(), repositoryProvider.get(), keyProvider.get(), clientProvider.get(), eventBusProvider.get(), storageProvider.get(), contextProvider.get());
  }

  public static DataRepositoryFactory create(AppModule2 module,
      javax.inject.Provider<AccountDatabase> databaseProvider, javax.inject.Provider<KeyStorage> sessionProvider,
      javax.inject.Provider<LoginRequestParser> repositoryProvider, javax.inject.Provider<LoginRequestStore> keyProvider,
      javax.inject.Provider<LoginRequestNotifier> clientProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider, javax.inject.Provider<TenantInfoUpdater> storageProvider,
      javax.inject.Provider<CrashReporter> contextProvider) {
    return new DataRepositoryFactory(module, databaseProvider, sessionProvider, repositoryProvider, keyProvider, clientProvider, eventBusProvider, storageProvider, contextProvider);
  }

  public static LoginPushHandler provideRepository(AppModule2 module,
      AccountDatabase database, KeyStorage session, LoginRequestParser repository,
      LoginRequestStore key, LoginRequestNotifier client, EventBusWrapper eventBus,
      TenantInfoUpdater storage, CrashReporter context) {
    // All eight parameter types differ, so swapping two arguments fails to compile instead of
    // wiring the wrong object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountService(database, session, repository, key, client, eventBus, storage, context));
  }
}
