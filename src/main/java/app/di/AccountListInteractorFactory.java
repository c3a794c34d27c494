package app.di;

import app.interactor.LoginInteractor;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a LoginInteractor through AccountListModule rather than LoginInteractorModule, and each
 * get() builds a new one.
 */
public final class AccountListInteractorFactory implements dagger.internal.Provider {
    private final AccountListModule module;
    private final Provider userSettingsProvider;
    private final Provider databaseProvider;
    private final Provider notifierProvider;
    private final Provider storageProvider;

    public AccountListInteractorFactory(AccountListModule module, Provider userSettingsProvider, Provider databaseProvider, Provider notifierProvider, Provider storageProvider) {
        this.module = module;
        this.userSettingsProvider = userSettingsProvider;
        this.databaseProvider = databaseProvider;
        this.notifierProvider = notifierProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public LoginInteractor get() {
        // Four lookups per call, in the order settings, database, notifier, storage, matching the
        // module method.
        return provideAccountListInteractor(module, (ApiClient) userSettingsProvider.get(), (AccountDatabase) databaseProvider.get(), (LoginRequestNotifier) notifierProvider.get(), (CrashReporter) storageProvider.get());
    }

    public static AccountListInteractorFactory create(AccountListModule module, Provider userSettingsProvider, Provider databaseProvider, Provider notifierProvider, Provider storageProvider) {
        return new AccountListInteractorFactory(module, userSettingsProvider, databaseProvider, notifierProvider, storageProvider);
    }

    /**
     * A null interactor from the module throws NullPointerException instead of being returned.
     */
    public static LoginInteractor provideAccountListInteractor(AccountListModule module, ApiClient UserSettings, AccountDatabase accountDatabase, LoginRequestNotifier loginRequestNotifier, CrashReporter storage) {
        return (LoginInteractor) Preconditions.checkNotNullFromProvides(module.provideLoginInteractor(UserSettings, accountDatabase, loginRequestNotifier, storage));
    }
}
