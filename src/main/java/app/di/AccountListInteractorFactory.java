/*
 * Wires AccountListModule.provideLoginInteractor into a provider. The providers given to the
 * constructor are held unread until get(), which takes one value from each, casts it and passes
 * them to the static provideAccountListInteractor. That method calls the module and checks the
 * result for null. The static method can also be called directly with ready values, bypassing the
 * providers.
 */
package app.di;

import app.interactor.LoginInteractor;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a LoginInteractor through AccountListModule rather than AccountDetailModule, and each
 * get() builds a new one.
 */
public final class AccountListInteractorFactory implements dagger.internal.Provider {
    private final AccountListModule module;
    private final Provider apiClientProvider;
    private final Provider databaseProvider;
    private final Provider notifierProvider;
    private final Provider crashReporterProvider;

    /**
     * Stores the providers without calling them, so building this object triggers no lookups. A
     * null provider only shows up as NullPointerException at the first get().
     */
    public AccountListInteractorFactory(AccountListModule module, Provider apiClientProvider, Provider databaseProvider, Provider notifierProvider, Provider crashReporterProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.databaseProvider = databaseProvider;
        this.notifierProvider = notifierProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public LoginInteractor get() {
        // Four lookups per call, in the order API client, database, notifier, crash reporter,
        // matching the module method.
        return provideAccountListInteractor(module, (ApiClient) apiClientProvider.get(), (AccountDatabase) databaseProvider.get(), (LoginRequestNotifier) notifierProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    public static AccountListInteractorFactory create(AccountListModule module, Provider apiClientProvider, Provider databaseProvider, Provider notifierProvider, Provider crashReporterProvider) {
        return new AccountListInteractorFactory(module, apiClientProvider, databaseProvider, notifierProvider, crashReporterProvider);
    }

    public static LoginInteractor provideAccountListInteractor(AccountListModule module, ApiClient apiClient, AccountDatabase accountDatabase, LoginRequestNotifier loginRequestNotifier, CrashReporter crashReporter) {
        // checkNotNullFromProvides throws NullPointerException on a null module result, though
        // AccountListModule always returns a new LoginInteractor here.
        return Preconditions.checkNotNullFromProvides(module.provideLoginInteractor(apiClient, accountDatabase, loginRequestNotifier, crashReporter));
    }
}
