/*
 * Supplies the ManualCodeHandler. get pulls the enrollment, database, key storage and crash
 * reporter from its providers and passes them to ManuallyCodeModule.providePresenter, which adds
 * the module's activity and builds a new handler. If interactorProvider is a
 * ManuallyCodeInteractorProvider, every get here also creates a fresh GuardianEnrollment.
 */
package app.di;

import com.auth0.guardian.ManualCodeHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;

/**
 * Raw provider type: the element types of the four providers are checked only by the casts in get,
 * at runtime.
 */
public final class ManuallyCodePresenterProvider implements dagger.internal.Provider {
    private final ManuallyCodeModule module;
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider databaseProvider;
    private final javax.inject.Provider keyStorageProvider;
    private final javax.inject.Provider crashReporterProvider;

    public ManuallyCodePresenterProvider(ManuallyCodeModule module, javax.inject.Provider interactorProvider,
            javax.inject.Provider databaseProvider, javax.inject.Provider keyStorageProvider,
            javax.inject.Provider crashReporterProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.databaseProvider = databaseProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static ManuallyCodePresenterProvider create(ManuallyCodeModule module, javax.inject.Provider interactorProvider,
            javax.inject.Provider databaseProvider, javax.inject.Provider keyStorageProvider,
            javax.inject.Provider crashReporterProvider) {
        return new ManuallyCodePresenterProvider(module, interactorProvider, databaseProvider,
                keyStorageProvider, crashReporterProvider);
    }

    @Override
    public ManualCodeHandler get() {
        // The casts follow the constructor's order: enrollment, database, key storage, crash
        // reporter. A swap throws ClassCastException, and a null handler from the module throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(
                (GuardianEnrollment) interactorProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (KeyStorage) keyStorageProvider.get(),
                (CrashReporter) crashReporterProvider.get()));
    }
}
