/*
 * Supplies the AccountDatabase by passing the Application from the injected provider to
 * AppModule.provideDatabase. get() does no caching of its own; the root component wraps this
 * factory in DoubleCheck, so the database is made once there.
 */
package app.di;

import android.app.Application;

import com.auth0.guardian.db.AccountDatabase;

public final class AccountDatabaseFactory implements dagger.internal.Provider<AccountDatabase> {
  private final AppModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public AccountDatabaseFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountDatabase get() {
    return provideAccountDatabase(module, applicationProvider.get());
  }

  public static AccountDatabaseFactory create(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new AccountDatabaseFactory(module, applicationProvider);
  }

  public static AccountDatabase provideAccountDatabase(AppModule module,
      Application application) {
    // checkNotNullFromProvides turns a null from provideDatabase into a NullPointerException, so
    // consumers never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabase(application));
  }
}
