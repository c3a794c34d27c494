/*
 * Lets Dagger obtain a GuardianEnrollment from EnrollModule. It stores the module and four raw
 * providers. Each get pulls one value from each provider and passes the four values to the module.
 * The static provideEnrollInteractor makes the same module call without providers and rejects a
 * null result.
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

public final class EnrollInteractorFactory implements dagger.internal.Provider {
    private final EnrollModule module;

    private final javax.inject.Provider apiClientProvider;

    private final javax.inject.Provider appPreferencesProvider;

    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider crashReporterProvider;

    /**
     * Only stores the providers. None of them is called until get, so building this factory
     * fetches nothing.
     */
    public EnrollInteractorFactory(
            EnrollModule module,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider appPreferencesProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static EnrollInteractorFactory create(
            EnrollModule module,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider appPreferencesProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider) {
        return new EnrollInteractorFactory(
                module,
                apiClientProvider,
                appPreferencesProvider,
                databaseProvider,
                crashReporterProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if module.provideEnrollInteractor
     * returns null; otherwise it returns the result unchanged.
     */
    public static GuardianEnrollment provideEnrollInteractor(
            EnrollModule module,
            ApiClient apiClient,
            AppPreferences appPreferences,
            AccountDatabase accountDatabase,
            CrashReporter crashReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideEnrollInteractor(apiClient, appPreferences, accountDatabase, crashReporter));
    }

    /**
     * Nothing is cached. Each call asks all four providers again, in argument order, and gets a
     * new GuardianEnrollment from the module.
     */
    @Override
    public GuardianEnrollment get() {
        // apiClientProvider must yield an ApiClient, appPreferencesProvider AppPreferences,
        // databaseProvider AccountDatabase and crashReporterProvider CrashReporter, or get throws
        // ClassCastException.
        return provideEnrollInteractor(
                module,
                (ApiClient) apiClientProvider.get(),
                (AppPreferences) appPreferencesProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) crashReporterProvider.get());
    }
}
