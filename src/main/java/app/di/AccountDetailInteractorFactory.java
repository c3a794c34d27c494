package app.di;

import app.interactor.LoginInteractor;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Calls the module on every get(); nothing is cached here, so a shared instance needs a wrapper
 * such as DoubleCheck.
 */
public final class AccountDetailInteractorFactory implements dagger.internal.Provider {
    private final AccountDetailModule component;
    private final Provider settingsBuilderProvider;
    private final Provider databaseProvider;
    private final Provider presenterProvider;
    private final Provider storageProvider;

    public AccountDetailInteractorFactory(AccountDetailModule component, Provider settingsBuilderProvider, Provider databaseProvider, Provider presenterProvider, Provider storageProvider) {
        this.component = component;
        this.settingsBuilderProvider = settingsBuilderProvider;
        this.databaseProvider = databaseProvider;
        this.presenterProvider = presenterProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public LoginInteractor get() {
        // All four dependency providers are queried on each call, in the order the module method
        // expects.
        return provideLoginInteractor(component, (ApiClient) settingsBuilderProvider.get(), (AccountDatabase) databaseProvider.get(), (LoginRequestNotifier) presenterProvider.get(), (CrashReporter) storageProvider.get());
    }

    public static AccountDetailInteractorFactory create(AccountDetailModule component, Provider settingsBuilderProvider, Provider databaseProvider, Provider presenterProvider, Provider storageProvider) {
        return new AccountDetailInteractorFactory(component, settingsBuilderProvider, databaseProvider, presenterProvider, storageProvider);
    }

    /**
     * Usable without a factory instance. A null result from the module throws NullPointerException
     * instead of being returned.
     */
    public static LoginInteractor provideLoginInteractor(AccountDetailModule component, ApiClient UserSettings, AccountDatabase accountDatabase, LoginRequestNotifier loginRequestNotifier, CrashReporter storage) {
        return (LoginInteractor) Preconditions.checkNotNullFromProvides(component.provideLoginInteractor(UserSettings, accountDatabase, loginRequestNotifier, storage));
    }
}
