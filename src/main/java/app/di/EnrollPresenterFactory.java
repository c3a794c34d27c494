package app.di;

import com.auth0.guardian.EnrollScanHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;

/**
 * Builds an EnrollScanHandler through EnrollModule; the four providers are read again on every
 * get.
 */
public final class EnrollPresenterFactory implements q7.c_2 {
    private final EnrollModule module;

    private final z7.a_2 guardianEnrollmentProvider;

    private final z7.a_2 databaseProvider;

    private final z7.a_2 keyStorageProvider;

    private final z7.a_2 cryptoProvider;

    public EnrollPresenterFactory(
            EnrollModule module,
            z7.a_2 guardianEnrollmentProvider,
            z7.a_2 databaseProvider,
            z7.a_2 keyStorageProvider,
            z7.a_2 cryptoProvider) {
        this.module = module;
        this.guardianEnrollmentProvider = guardianEnrollmentProvider;
        this.databaseProvider = databaseProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static EnrollPresenterFactory create(
            EnrollModule module,
            z7.a_2 guardianEnrollmentProvider,
            z7.a_2 databaseProvider,
            z7.a_2 keyStorageProvider,
            z7.a_2 cryptoProvider) {
        return new EnrollPresenterFactory(
                module,
                guardianEnrollmentProvider,
                databaseProvider,
                keyStorageProvider,
                cryptoProvider);
    }

    public static EnrollScanHandler providePresenter(
            EnrollModule module,
            GuardianEnrollment interactor,
            AccountDatabase repository,
            KeyStorage keyStorage,
            CrashReporter crashReporter) {
        return q7.b_2.d(
                module.provideEnrollPresenter(interactor, repository, keyStorage, crashReporter));
    }

    @Override
    public EnrollScanHandler get() {
        // Casts follow position, not field name. guardianEnrollmentProvider must yield
        // GuardianEnrollment, databaseProvider AccountDatabase, keyStorageProvider KeyStorage and
        // cryptoProvider CrashReporter, or get throws ClassCastException.
        return providePresenter(
                module,
                (GuardianEnrollment) guardianEnrollmentProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (KeyStorage) keyStorageProvider.get(),
                (CrashReporter) cryptoProvider.get());
    }
}
