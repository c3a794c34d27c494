/*
 * Supplies a LoginRequestHandler on each get() by fetching the database, key storage, parser,
 * crash reporter and push handler from their providers. It hands them with the module to the
 * static provideLoginRequestHandler, which delegates to LoginRequestHandlerModule and rejects a
 * null result. Nothing is cached, so each get() yields a new handler; any reuse has to come from a
 * wrapper such as DoubleCheck.
 */
package app.di;

import com.auth0.guardian.LoginRequestHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestParser;
import crash.CrashReporter;

public final class LoginRequestHandlerProvider implements dagger.internal.Provider {
  /**
   * Holds the activity that every handler built by this provider receives.
   */
  private final LoginRequestHandlerModule module;

  private final javax.inject.Provider databaseProvider;

  private final javax.inject.Provider keyStorageProvider;

  private final javax.inject.Provider parserProvider;

  private final javax.inject.Provider crashReporterProvider;

  private final javax.inject.Provider pushHandlerProvider;

  public LoginRequestHandlerProvider(LoginRequestHandlerModule module,
      javax.inject.Provider databaseProvider,
      javax.inject.Provider keyStorageProvider,
      javax.inject.Provider parserProvider, javax.inject.Provider crashReporterProvider,
      javax.inject.Provider pushHandlerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.parserProvider = parserProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.pushHandlerProvider = pushHandlerProvider;
  }

  @Override
  public LoginRequestHandler get() {
    // All five dependencies are fetched again on each call. Each cast throws a ClassCastException
    // if a provider yields some other type.
    return provideLoginRequestHandler(module, (AccountDatabase) databaseProvider.get(), (KeyStorage) keyStorageProvider.get(), (LoginRequestParser) parserProvider.get(), (CrashReporter) crashReporterProvider.get(), (LoginPushHandler) pushHandlerProvider.get());
  }

  public static LoginRequestHandlerProvider create(LoginRequestHandlerModule module,
      javax.inject.Provider databaseProvider,
      javax.inject.Provider keyStorageProvider, javax.inject.Provider parserProvider,
      javax.inject.Provider crashReporterProvider, javax.inject.Provider pushHandlerProvider) {
    // Only wraps the constructor; no dependency is fetched until get().
    return new LoginRequestHandlerProvider(module, databaseProvider, keyStorageProvider, parserProvider, crashReporterProvider, pushHandlerProvider);
  }

  public static LoginRequestHandler provideLoginRequestHandler(LoginRequestHandlerModule instance,
      AccountDatabase database, KeyStorage keyStorage, LoginRequestParser loginRequestParser,
      CrashReporter crashReporter, LoginPushHandler pushHandler) {
    // Because the module's method ends in a constructor call, this null check cannot fail with
    // LoginRequestHandlerModule as shown. Otherwise it throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoginRequestHandler(database, keyStorage, loginRequestParser, crashReporter, pushHandler));
  }
}
