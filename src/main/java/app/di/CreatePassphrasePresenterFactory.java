/*
 * The constructor stores five raw providers, and get reads them and casts each value to the type
 * providePresenter takes. providePresenter then calls the module and rejects a null result. create
 * and the constructor are interchangeable ways to build this factory. Callers that already hold
 * the five values can skip the providers and call providePresenter directly.
 */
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
public final class CreatePassphrasePresenterFactory implements dagger.internal.Provider {
    private final CreatePassphraseModule module;

    private final javax.inject.Provider keyStorageProvider;

    private final javax.inject.Provider passphraseGeneratorProvider;

    private final javax.inject.Provider keyManagerProvider;

    private final javax.inject.Provider databaseProvider;

    /**
     * Supplies the CrashReporter; the field name differs from that type but is cast to it in get.
     */
    private final javax.inject.Provider errorReporterProvider;

    public CreatePassphrasePresenterFactory(
            CreatePassphraseModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider passphraseGeneratorProvider,
            javax.inject.Provider keyManagerProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider errorReporterProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.passphraseGeneratorProvider = passphraseGeneratorProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    /**
     * Its parameter order matches the constructor, and get depends on that order when it casts.
     */
    public static CreatePassphrasePresenterFactory create(
            CreatePassphraseModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider passphraseGeneratorProvider,
            javax.inject.Provider keyManagerProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider errorReporterProvider) {
        return new CreatePassphrasePresenterFactory(
                module,
                keyStorageProvider,
                passphraseGeneratorProvider,
                keyManagerProvider,
                databaseProvider,
                errorReporterProvider);
    }

    public static CreatePassphrasePresenter providePresenter(
            CreatePassphraseModule module,
            KeyStorage keyStorage,
            PassphraseGenerator passphraseGenerator,
            KeyManager keyManager,
            AccountDatabase accountDatabase,
            CrashReporter crashReporter) {
        // A null from the module is turned into a NullPointerException rather than returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.providePresenter(keyStorage, passphraseGenerator, keyManager, accountDatabase, crashReporter));
    }

    @Override
    public CreatePassphrasePresenter get() {
        // Providers are cast by position. create must receive them in the order KeyStorage,
        // PassphraseGenerator, KeyManager, AccountDatabase, CrashReporter, or get throws
        // ClassCastException.
        return providePresenter(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (PassphraseGenerator) passphraseGeneratorProvider.get(),
                (KeyManager) keyManagerProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) errorReporterProvider.get());
    }
}
