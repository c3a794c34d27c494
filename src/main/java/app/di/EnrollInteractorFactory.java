package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

/**
 * Builds GuardianEnrollment through EnrollModule, reading all four providers again on each get.
 */
public final class EnrollInteractorFactory implements dagger.internal.Provider {
    private final EnrollModule module;

    private final javax.inject.Provider activityProvider;

    private final javax.inject.Provider accountProvider;

    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider cryptoProvider;

    public EnrollInteractorFactory(
            EnrollModule module,
            javax.inject.Provider activityProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider cryptoProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.accountProvider = accountProvider;
        this.databaseProvider = databaseProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static EnrollInteractorFactory create(
            EnrollModule module,
            javax.inject.Provider activityProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider cryptoProvider) {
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
        return dagger.internal.Preconditions.checkNotNullFromProvides(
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
