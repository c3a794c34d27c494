package app.di;

import com.auth0.guardian.LoginRequestHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestParser;
import crash.CrashReporter;

/**
 * Supplies a LoginRequestHandler. All five dependencies are pulled from their providers on every
 * get().
 */
public final class LoginRequestHandlerProvider implements q7.c_2 {
  private final LoginRequestHandlerModule module;

  private final z7.a_2 databaseProvider;

  private final z7.a_2 keyStorageProvider;

  private final z7.a_2 parserProvider;

  private final z7.a_2 storageProvider;

  private final z7.a_2 pushHandlerProvider;

  public LoginRequestHandlerProvider(LoginRequestHandlerModule module,
      z7.a_2 databaseProvider,
      z7.a_2 keyStorageProvider,
      z7.a_2 parserProvider, z7.a_2 storageProvider,
      z7.a_2 pushHandlerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.parserProvider = parserProvider;
    this.storageProvider = storageProvider;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  @Override
  public LoginRequestHandler get() {
    // Each provider result is cast to its expected type, so a provider yielding another type
    // throws ClassCastException here before the module is called.
    return provideLoginRequestHandler(module, (AccountDatabase) databaseProvider.get(), (KeyStorage) keyStorageProvider.get(), (LoginRequestParser) parserProvider.get(), (CrashReporter) storageProvider.get(), (LoginPushHandler) pushHandlerProvider.get());
  }

  public static LoginRequestHandlerProvider create(LoginRequestHandlerModule module,
      z7.a_2 databaseProvider,
      z7.a_2 keyStorageProvider, z7.a_2 parserProvider,
      z7.a_2 storageProvider, z7.a_2 pushHandlerProvider) {
    return new LoginRequestHandlerProvider(module, databaseProvider, keyStorageProvider, parserProvider, storageProvider, pushHandlerProvider);
  }

  /**
   * Static path that builds the handler without a provider instance. The module reorders the
   * arguments for the LoginRequestHandler constructor.
   */
  public static LoginRequestHandler provideLoginRequestHandler(LoginRequestHandlerModule instance,
      AccountDatabase database, KeyStorage keyStorage, LoginRequestParser loginRequestParser,
      CrashReporter storage, LoginPushHandler pushHandler) {
    return (LoginRequestHandler) q7.b_2.d(instance.provideLoginRequestHandler(database, keyStorage, loginRequestParser, storage, pushHandler));
  }
}
