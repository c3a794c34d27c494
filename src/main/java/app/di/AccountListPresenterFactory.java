/*
 * Supplies AccountListPresenter objects for the account list screen. The six inputs are held as
 * providers, and get() resolves each one, including the LoginInteractor. It passes them through
 * the static providePresenter to AccountListModule, which creates the presenter around its stored
 * activity. Nothing is cached here, so each get() yields a new presenter and asks every provider
 * again.
 */
package app.di;

import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import crash.CrashReporter;
import com.auth0.guardian.AccountListPresenter;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountListPresenterFactory implements dagger.internal.Provider {
    private final AccountListModule module;
    private final Provider keyStorageProvider;
    private final Provider databaseProvider;
    private final Provider crashReporterProvider;
    private final Provider eventBusProvider;
    /**
     * Supplies the interactor the presenter receives; whether that interactor is shared or new per
     * call depends on the provider wired in.
     */
    private final Provider loginInteractorProvider;

    /**
     * Stores the six providers unchecked; a null one fails only when get() reaches it.
     */
    public AccountListPresenterFactory(AccountListModule module, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider, Provider eventBusProvider, Provider loginInteractorProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.eventBusProvider = eventBusProvider;
        this.loginInteractorProvider = loginInteractorProvider;
    }

    @Override
    public AccountListPresenter get() {
        // Providers are read left to right, so the key storage provider runs first. If one throws,
        // later providers are not called and no presenter is built.
        return providePresenter(module, (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) crashReporterProvider.get(), (EventBusWrapper) eventBusProvider.get(), (LoginInteractor) loginInteractorProvider.get());
    }

    public static AccountListPresenterFactory create(AccountListModule module, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider, Provider eventBusProvider, Provider loginInteractorProvider) {
        return new AccountListPresenterFactory(module, keyStorageProvider, databaseProvider, crashReporterProvider, eventBusProvider, loginInteractorProvider);
    }

    /**
     * Arguments go to the module in the order key storage, database, crash reporter, wrapper,
     * interactor.
     * A null presenter throws NullPointerException.
     */
    public static AccountListPresenter providePresenter(AccountListModule module, KeyStorage keyStorage, AccountDatabase accountDatabase, CrashReporter crashReporter, EventBusWrapper eventBus, LoginInteractor loginInteractor) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountListPresenter(keyStorage, accountDatabase, crashReporter, eventBus, loginInteractor));
    }
}
