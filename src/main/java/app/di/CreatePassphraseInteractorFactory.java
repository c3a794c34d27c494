package app.di;

import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.CreatePassphrasePresenter;
import crash.CrashReporter;
import passphrase.PassphraseGenerator;
import settings.KeyManager;

/**
 * Builds a CreatePassphrasePresenter through CreatePassphraseModule. Every get reads the five
 * providers again and calls the module again.
 */
public final class CreatePassphraseInteractorFactory implements q7.c_2 {
    private final CreatePassphraseModule module;

    private final z7.a_2 keyStorageProvider;

    private final z7.a_2 passphraseGeneratorProvider;

    private final z7.a_2 keyManagerProvider;

    private final z7.a_2 databaseProvider;

    private final z7.a_2 errorReporterProvider;

    public CreatePassphraseInteractorFactory(
            CreatePassphraseModule module,
            z7.a_2 keyStorageProvider,
            z7.a_2 passphraseGeneratorProvider,
            z7.a_2 keyManagerProvider,
            z7.a_2 databaseProvider,
            z7.a_2 errorReporterProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.passphraseGeneratorProvider = passphraseGeneratorProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static CreatePassphraseInteractorFactory create(
            CreatePassphraseModule module,
            z7.a_2 keyStorageProvider,
            z7.a_2 passphraseGeneratorProvider,
            z7.a_2 keyManagerProvider,
            z7.a_2 databaseProvider,
            z7.a_2 errorReporterProvider) {
        return new CreatePassphraseInteractorFactory(
                module,
                keyStorageProvider,
                passphraseGeneratorProvider,
                keyManagerProvider,
                databaseProvider,
                errorReporterProvider);
    }

    public static CreatePassphrasePresenter provideInteractor(
            CreatePassphraseModule module,
            KeyStorage localStore,
            PassphraseGenerator randomSource,
            KeyManager session,
            AccountDatabase repository,
            CrashReporter crashReporter) {
        return q7.b_2.d(
                module.provideInteractor(localStore, randomSource, session, repository, crashReporter));
    }

    @Override
    public CreatePassphrasePresenter get() {
        // Providers are cast by position. create must receive them in the order KeyStorage,
        // PassphraseGenerator, KeyManager, AccountDatabase, CrashReporter, or get throws
        // ClassCastException.
        return provideInteractor(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (PassphraseGenerator) passphraseGeneratorProvider.get(),
                (KeyManager) keyManagerProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) errorReporterProvider.get());
    }
}
