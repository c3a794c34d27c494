/*
 * Adapts LoginRequestModule to a Dagger provider for LoginRequestStore: get pulls an
 * AccountDatabase and hands it to the static provideLoginRequestStore, which does the module call.
 */
package app.di;

import app.loginrequest.LoginRequestStore;
import com.auth0.guardian.db.AccountDatabase;

/**
 * Yields the LoginRequestStore via provideLoginRequestStore on the AccountDatabase. The database
 * provider is asked again on every get().
 */
public final class LoginRequestStoreFactory implements dagger.internal.Provider<LoginRequestStore> {
  private final LoginRequestModule module;

  private final javax.inject.Provider<AccountDatabase> databaseProvider;

  public LoginRequestStoreFactory(LoginRequestModule module, javax.inject.Provider<AccountDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoginRequestStore get() {
    return provideLoginRequestStore(module, databaseProvider.get());
  }

  /**
   * create only forwards to the constructor, and neither checks its arguments, so a null module or
   * provider fails later, in get.
   */
  public static LoginRequestStoreFactory create(LoginRequestModule module,
      javax.inject.Provider<AccountDatabase> databaseProvider) {
    return new LoginRequestStoreFactory(module, databaseProvider);
  }

  public static LoginRequestStore provideLoginRequestStore(LoginRequestModule module,
      AccountDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginRequestStore(database));
  }
}
