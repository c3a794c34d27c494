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
public final class RequirePassphraseInteractorFactory implements q7.c_2 {
    private final RequirePassphraseModule module;

    private final z7.a_2 keyStorageProvider;

    private final z7.a_2 keyManagerProvider;

    private final z7.a_2 databaseProvider;

    private final z7.a_2 errorReporterProvider;

    private final z7.a_2 sessionHandlerProvider;

    public RequirePassphraseInteractorFactory(
            RequirePassphraseModule module,
            z7.a_2 keyStorageProvider,
            z7.a_2 keyManagerProvider,
            z7.a_2 databaseProvider,
            z7.a_2 errorReporterProvider,
            z7.a_2 sessionHandlerProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
    }

    public static RequirePassphraseInteractorFactory create(
            RequirePassphraseModule module,
            z7.a_2 keyStorageProvider,
            z7.a_2 keyManagerProvider,
            z7.a_2 databaseProvider,
            z7.a_2 errorReporterProvider,
            z7.a_2 sessionHandlerProvider) {
        return new RequirePassphraseInteractorFactory(
                module,
                keyStorageProvider,
                keyManagerProvider,
                databaseProvider,
                errorReporterProvider,
                sessionHandlerProvider);
    }

    public static RequirePassphrasePresenter provideInteractor(
            RequirePassphraseModule module,
            KeyStorage localStore,
            KeyManager session,
            AccountDatabase repository,
            CrashReporter crashReporter,
            SessionHandler accountStore) {
        return q7.b_2.d(
                module.provideInteractor(localStore, session, repository, crashReporter, accountStore));
    }

    @Override
    public RequirePassphrasePresenter get() {
        // Providers are cast by position. create must receive them in the order KeyStorage,
        // KeyManager, AccountDatabase, CrashReporter, SessionHandler; any other order throws
        // ClassCastException in get.
        return provideInteractor(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (KeyManager) keyManagerProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) errorReporterProvider.get(),
                (SessionHandler) sessionHandlerProvider.get());
    }
}
