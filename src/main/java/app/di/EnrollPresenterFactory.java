/*
 * Lets Dagger obtain an EnrollScanHandler from EnrollModule. It keeps the module plus providers
 * for the enrollment interactor, database, key storage and crash reporter. Each get reads all four
 * providers and forwards the values through the static providePresenter, which rejects a null
 * result.
 */
package app.di;

import com.auth0.guardian.EnrollScanHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;

public final class EnrollPresenterFactory implements dagger.internal.Provider {
    private final EnrollModule module;

    private final javax.inject.Provider guardianEnrollmentProvider;

    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider keyStorageProvider;

    private final javax.inject.Provider crashReporterProvider;

    /**
     * Only stores the providers; none is called until get.
     */
    public EnrollPresenterFactory(
            EnrollModule module,
            javax.inject.Provider guardianEnrollmentProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider crashReporterProvider) {
        this.module = module;
        this.guardianEnrollmentProvider = guardianEnrollmentProvider;
        this.databaseProvider = databaseProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static EnrollPresenterFactory create(
            EnrollModule module,
            javax.inject.Provider guardianEnrollmentProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider crashReporterProvider) {
        return new EnrollPresenterFactory(
                module,
                guardianEnrollmentProvider,
                databaseProvider,
                keyStorageProvider,
                crashReporterProvider);
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides when the module returns null;
     * otherwise it passes the handler through unchanged.
     */
    public static EnrollScanHandler providePresenter(
            EnrollModule module,
            GuardianEnrollment interactor,
            AccountDatabase accountDatabase,
            KeyStorage keyStorage,
            CrashReporter crashReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideEnrollPresenter(interactor, accountDatabase, keyStorage, crashReporter));
    }

    /**
     * No caching here. Each call fetches the four values again and builds a new EnrollScanHandler.
     * Whether the GuardianEnrollment is shared depends on the provider passed in for it.
     */
    @Override
    public EnrollScanHandler get() {
        // guardianEnrollmentProvider must yield GuardianEnrollment, databaseProvider
        // AccountDatabase, keyStorageProvider KeyStorage and crashReporterProvider CrashReporter,
        // or get throws ClassCastException.
        return providePresenter(
                module,
                (GuardianEnrollment) guardianEnrollmentProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (KeyStorage) keyStorageProvider.get(),
                (CrashReporter) crashReporterProvider.get());
    }
}
