package app.di;

import app.loginrequest.LoginRequestStore;
import com.auth0.guardian.db.AccountDatabase;

/**
 * Yields the LoginRequestStore via provideDao on the AccountDatabase. The database provider is
 * asked again on every get().
 */
public final class ExportRepositoryFactory implements q7.c_2<LoginRequestStore> {
  private final AppModule2 module;

  private final z7.a_2<AccountDatabase> databaseProvider;

  public ExportRepositoryFactory(AppModule2 module, z7.a_2<AccountDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoginRequestStore get() {
    return provideExportRepository(module, databaseProvider.get());
  }

  public static ExportRepositoryFactory create(AppModule2 module,
      z7.a_2<AccountDatabase> databaseProvider) {
    return new ExportRepositoryFactory(module, databaseProvider);
  }

  public static LoginRequestStore provideExportRepository(AppModule2 module,
      AccountDatabase database) {
    return q7.b_2.d(module.provideDao(database));
  }
}
