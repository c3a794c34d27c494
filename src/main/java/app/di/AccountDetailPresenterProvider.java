/*
 * Connects five dependency providers to AccountDetailModule's presenter method. get pulls each
 * dependency, casts it to the type that method expects and passes it to providePresenter.
 * providePresenter also lets a caller that already holds the values build a presenter without any
 * providers.
 */
package app.di;

import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.loginrequest.OtpGenerator;
import com.auth0.guardian.AccountDetailPresenter;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns a new AccountDetailPresenter per get(); every dependency is fetched again each time.
 */
public final class AccountDetailPresenterProvider implements dagger.internal.Provider {
    private final AccountDetailModule module;
    /**
     * The providers are raw, so their types are checked only by the casts in get; a provider of
     * the wrong type fails there with ClassCastException.
     */
    private final Provider interactorProvider;
    private final Provider otpGeneratorProvider;
    private final Provider keyStorageProvider;
    private final Provider databaseProvider;
    private final Provider crashReporterProvider;

    public AccountDetailPresenterProvider(AccountDetailModule module, Provider interactorProvider, Provider otpGeneratorProvider, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.otpGeneratorProvider = otpGeneratorProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public AccountDetailPresenter get() {
        // The casts follow the constructor's argument order. Swapping two providers in create
        // still compiles but fails here at runtime.
        return providePresenter(module, (LoginInteractor) interactorProvider.get(), (OtpGenerator) otpGeneratorProvider.get(), (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    /**
     * create takes the same arguments in the same order as the constructor and only forwards them.
     */
    public static AccountDetailPresenterProvider create(AccountDetailModule module, Provider interactorProvider, Provider otpGeneratorProvider, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        return new AccountDetailPresenterProvider(module, interactorProvider, otpGeneratorProvider, keyStorageProvider, databaseProvider, crashReporterProvider);
    }

    public static AccountDetailPresenter providePresenter(AccountDetailModule module, LoginInteractor loginInteractor, OtpGenerator otpGenerator, KeyStorage keyStorage, AccountDatabase accountDatabase, CrashReporter crashReporter) {
        // A null from the module turns into a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideAccountDetailPresenter(loginInteractor, otpGenerator, keyStorage, accountDatabase, crashReporter));
    }
}
