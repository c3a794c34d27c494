package app.di;

import android.app.Application;

import com.auth0.guardian.db.AccountDatabase;

/**
 * Builds the AccountDatabase from the Application. The root component passes the result on to the
 * token and account updaters.
 */
public final class AccountDatabaseFactory implements q7.c_2<AccountDatabase> {
  private final AppModule module;

  private final z7.a_2<Application> applicationProvider;

  public AccountDatabaseFactory(AppModule module, z7.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountDatabase get() {
    // The Application provider is asked again on every call.
    return provideAccountDatabase(module, applicationProvider.get());
  }

  public static AccountDatabaseFactory create(AppModule module,
      z7.a_2<Application> applicationProvider) {
    return new AccountDatabaseFactory(module, applicationProvider);
  }

  public static AccountDatabase provideAccountDatabase(AppModule module,
      Application application) {
    return q7.b_2.d(module.provideDatabase(application));
  }
}
