/*
 * Supplies a LoginInteractor built by AccountDetailModule. get() pulls the API client, account
 * database, login request notifier and crash reporter from their providers and casts each to its
 * type. It then hands them to the static provideLoginInteractor, which calls the module and
 * rejects a null result.
 */
package app.di;

import app.interactor.LoginInteractor;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDetailInteractorFactory implements dagger.internal.Provider {
    private final AccountDetailModule module;
    private final Provider apiClientProvider;
    private final Provider databaseProvider;
    private final Provider loginRequestNotifierProvider;
    private final Provider crashReporterProvider;

    public AccountDetailInteractorFactory(AccountDetailModule module, Provider apiClientProvider, Provider databaseProvider, Provider loginRequestNotifierProvider, Provider crashReporterProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.databaseProvider = databaseProvider;
        this.loginRequestNotifierProvider = loginRequestNotifierProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public LoginInteractor get() {
        // Each call fetches all four values again and calls the module again, since nothing is
        // cached in this class. A provider that returns the wrong type fails its cast with
        // ClassCastException.
        return provideLoginInteractor(module, (ApiClient) apiClientProvider.get(), (AccountDatabase) databaseProvider.get(), (LoginRequestNotifier) loginRequestNotifierProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    /**
     * Equivalent to the constructor: it stores the providers without calling any of them.
     */
    public static AccountDetailInteractorFactory create(AccountDetailModule module, Provider apiClientProvider, Provider databaseProvider, Provider loginRequestNotifierProvider, Provider crashReporterProvider) {
        return new AccountDetailInteractorFactory(module, apiClientProvider, databaseProvider, loginRequestNotifierProvider, crashReporterProvider);
    }

    public static LoginInteractor provideLoginInteractor(AccountDetailModule module, ApiClient apiClient, AccountDatabase accountDatabase, LoginRequestNotifier loginRequestNotifier, CrashReporter crashReporter) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null interactor.
        return Preconditions.checkNotNullFromProvides(module.provideLoginInteractor(apiClient, accountDatabase, loginRequestNotifier, crashReporter));
    }
}
