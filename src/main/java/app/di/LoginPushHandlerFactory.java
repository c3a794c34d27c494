/*
 * Supplies LoginPushHandler: create stores the module and eight providers, get pulls one value
 * from each and passes them to the static provideLoginPushHandler, which calls the module and
 * throws NullPointerException on a null result. Nothing is cached here, and the module builds a
 * new handler per call, so sharing one handler needs a wrapper such as the DoubleCheck provider
 * FcmListenerComponent puts around this factory.
 */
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
 * Builds the LoginPushHandler through LoginRequestModule.provideLoginPushHandler.
 */
public final class LoginPushHandlerFactory implements dagger.internal.Provider<LoginPushHandler> {
  private final LoginRequestModule module;

  private final javax.inject.Provider<AccountDatabase> databaseProvider;

  private final javax.inject.Provider<KeyStorage> keyStorageProvider;

  /**
   * In the FcmListener graph this is a DoubleCheck over LoginRequestParserFactory, so every
   * handler built there gets the same parser.
   */
  private final javax.inject.Provider<LoginRequestParser> loginRequestParserProvider;

  /**
   * In the FcmListener graph this is a DoubleCheck over LoginRequestStoreFactory, built from the
   * same AccountDatabase provider that is passed as databaseProvider.
   */
  private final javax.inject.Provider<LoginRequestStore> loginRequestStoreProvider;

  private final javax.inject.Provider<LoginRequestNotifier> loginRequestNotifierProvider;

  /**
   * In the FcmListener graph this provider asks the AppComponent again on each get rather than
   * holding a bus itself.
   */
  private final javax.inject.Provider<EventBusWrapper> eventBusProvider;

  /**
   * In the FcmListener graph this is memoized, so one TenantInfoUpdater, holding the module's
   * Context, is shared.
   */
  private final javax.inject.Provider<TenantInfoUpdater> tenantInfoUpdaterProvider;

  private final javax.inject.Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public LoginPushHandlerFactory(
      LoginRequestModule module,
      javax.inject.Provider<AccountDatabase> databaseProvider,
      javax.inject.Provider<KeyStorage> keyStorageProvider,
      javax.inject.Provider<LoginRequestParser> loginRequestParserProvider,
      javax.inject.Provider<LoginRequestStore> loginRequestStoreProvider,
      javax.inject.Provider<LoginRequestNotifier> loginRequestNotifierProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider,
      javax.inject.Provider<TenantInfoUpdater> tenantInfoUpdaterProvider,
      javax.inject.Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.loginRequestParserProvider = loginRequestParserProvider;
    this.loginRequestStoreProvider = loginRequestStoreProvider;
    this.loginRequestNotifierProvider = loginRequestNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.tenantInfoUpdaterProvider = tenantInfoUpdaterProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LoginPushHandler get() {
    // Each call asks all eight providers for a value, left to right, before calling the module.
    // Whether the same instances come back is up to the providers.
    return provideLoginPushHandler(module, databaseProvider.get(), keyStorageProvider.get(), loginRequestParserProvider.get(), loginRequestStoreProvider.get(), loginRequestNotifierProvider.get(), eventBusProvider.get(), tenantInfoUpdaterProvider.get(), crashReporterProvider.get());
  }

  /**
   * Same as the constructor; FcmListenerComponent.initialize calls it and wraps the result in
   * DoubleCheck so the handler is built at most once per component.
   */
  public static LoginPushHandlerFactory create(LoginRequestModule module,
      javax.inject.Provider<AccountDatabase> databaseProvider,
      javax.inject.Provider<KeyStorage> keyStorageProvider,
      javax.inject.Provider<LoginRequestParser> loginRequestParserProvider,
      javax.inject.Provider<LoginRequestStore> loginRequestStoreProvider,
      javax.inject.Provider<LoginRequestNotifier> loginRequestNotifierProvider,
      javax.inject.Provider<EventBusWrapper> eventBusProvider,
      javax.inject.Provider<TenantInfoUpdater> tenantInfoUpdaterProvider,
      javax.inject.Provider<CrashReporter> crashReporterProvider) {
    return new LoginPushHandlerFactory(module, databaseProvider, keyStorageProvider, loginRequestParserProvider, loginRequestStoreProvider, loginRequestNotifierProvider, eventBusProvider, tenantInfoUpdaterProvider, crashReporterProvider);
  }

  /**
   * Static path for callers that already hold the eight values and need no factory instance.
   */
  public static LoginPushHandler provideLoginPushHandler(LoginRequestModule module,
      AccountDatabase database, KeyStorage keyStorage, LoginRequestParser loginRequestParser,
      LoginRequestStore loginRequestStore, LoginRequestNotifier loginRequestNotifier,
      EventBusWrapper eventBus, TenantInfoUpdater tenantInfoUpdater, CrashReporter crashReporter) {
    // All eight parameter types differ, so swapping two arguments fails to compile instead of
    // wiring the wrong object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginPushHandler(database, keyStorage, loginRequestParser, loginRequestStore, loginRequestNotifier, eventBus, tenantInfoUpdater, crashReporter));
  }
}
