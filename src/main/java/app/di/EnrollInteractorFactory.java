package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

/**
 * Builds GuardianEnrollment through EnrollModule, reading all four providers again on each get.
 */
public final class EnrollInteractorFactory implements q7.c_2 {
    private final EnrollModule module;

    private final z7.a_2 activityProvider;

    private final z7.a_2 accountProvider;

    private final z7.a_2 databaseProvider;

    private final z7.a_2 cryptoProvider;

    public EnrollInteractorFactory(
            EnrollModule module,
            z7.a_2 activityProvider,
            z7.a_2 accountProvider,
            z7.a_2 databaseProvider,
            z7.a_2 cryptoProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.accountProvider = accountProvider;
        this.databaseProvider = databaseProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static EnrollInteractorFactory create(
            EnrollModule module,
            z7.a_2 activityProvider,
            z7.a_2 accountProvider,
            z7.a_2 databaseProvider,
            z7.a_2 cryptoProvider) {
        return new EnrollInteractorFactory(
                module,
                activityProvider,
                accountProvider,
                databaseProvider,
                cryptoProvider);
    }

    public static GuardianEnrollment provideEnrollInteractor(
            EnrollModule module,
            ApiClient client,
            AppPreferences accountStore,
            AccountDatabase repository,
            CrashReporter crashReporter) {
        return q7.b_2.d(
                module.provideEnrollInteractor(client, accountStore, repository, crashReporter));
    }

    @Override
    public GuardianEnrollment get() {
        // Casts follow position, not field name. activityProvider must yield an ApiClient,
        // accountProvider AppPreferences, databaseProvider AccountDatabase and cryptoProvider
        // CrashReporter, or get throws ClassCastException.
        return provideEnrollInteractor(
                module,
                (ApiClient) activityProvider.get(),
                (AppPreferences) accountProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) cryptoProvider.get());
    }
}
