/*
 * Connects RequirePassphraseModule to a Dagger provider for RequirePassphrasePresenter. The
 * constructor and create store the module and five raw providers. get pulls one value from each,
 * casts it and hands all six to the static providePresenter, which calls module.providePresenter
 * and throws NullPointerException if it returns null. The static method can also be called
 * directly with dependencies already built, bypassing the providers.
 */
package app.di;

import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.RequirePassphrasePresenter;
import crash.CrashReporter;
import session.SessionHandler;
import settings.KeyManager;

/**
 * Builds a RequirePassphrasePresenter through RequirePassphraseModule. Each get reads the five
 * providers and calls the module again.
 */
public final class RequirePassphrasePresenterFactory implements dagger.internal.Provider {
    private final RequirePassphraseModule module;

    private final javax.inject.Provider keyStorageProvider;

    private final javax.inject.Provider keyManagerProvider;

    private final javax.inject.Provider databaseProvider;

    /**
     * Despite the field's name, get casts its value to CrashReporter, so it must supply that type.
     */
    private final javax.inject.Provider errorReporterProvider;

    private final javax.inject.Provider sessionHandlerProvider;

    /**
     * No provider is invoked while constructing. Each is first read in get, so a provider's own
     * failures surface only then.
     */
    public RequirePassphrasePresenterFactory(
            RequirePassphraseModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider keyManagerProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider errorReporterProvider,
            javax.inject.Provider sessionHandlerProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
    }

    public static RequirePassphrasePresenterFactory create(
            RequirePassphraseModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider keyManagerProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider errorReporterProvider,
            javax.inject.Provider sessionHandlerProvider) {
        // create forwards its arguments to the constructor in the same order. Neither checks for
        // null, so a null provider fails in get with NullPointerException.
        return new RequirePassphrasePresenterFactory(
                module,
                keyStorageProvider,
                keyManagerProvider,
                databaseProvider,
                errorReporterProvider,
                sessionHandlerProvider);
    }

    public static RequirePassphrasePresenter providePresenter(
            RequirePassphraseModule module,
            KeyStorage keyStorage,
            KeyManager keyManager,
            AccountDatabase accountDatabase,
            CrashReporter crashReporter,
            SessionHandler sessionHandler) {
        // The parameters pass straight through in the module method's order: key storage, key
        // manager, database, crash reporter, session handler.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.providePresenter(keyStorage, keyManager, accountDatabase, crashReporter, sessionHandler));
    }

    @Override
    public RequirePassphrasePresenter get() {
        // Providers are cast by position. create must receive them in the order KeyStorage,
        // KeyManager, AccountDatabase, CrashReporter, SessionHandler; any other order throws
        // ClassCastException in get.
        return providePresenter(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (KeyManager) keyManagerProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) errorReporterProvider.get(),
                (SessionHandler) sessionHandlerProvider.get());
    }
}
