/*
 * Supplies the GuardianEnrollment for the manual code screen. get reads the API client,
 * preferences, database and crash reporter providers, casts each value to its type and passes them
 * to ManuallyCodeModule.provideInteractor, then rejects a null result. Nothing is stored between
 * calls, and the module constructs a new GuardianEnrollment each time, so every get yields a fresh
 * one.
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

/**
 * Implements the raw provider type, so the compiler checks neither what the four providers hold
 * nor what callers get through the interface.
 */
public final class ManuallyCodeInteractorProvider implements dagger.internal.Provider {
    private final ManuallyCodeModule module;
    private final javax.inject.Provider apiClientProvider;
    private final javax.inject.Provider appPreferencesProvider;
    private final javax.inject.Provider databaseProvider;
    private final javax.inject.Provider crashReporterProvider;

    public ManuallyCodeInteractorProvider(ManuallyCodeModule module, javax.inject.Provider apiClientProvider,
            javax.inject.Provider appPreferencesProvider, javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static ManuallyCodeInteractorProvider create(ManuallyCodeModule module, javax.inject.Provider apiClientProvider,
            javax.inject.Provider appPreferencesProvider, javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider) {
        return new ManuallyCodeInteractorProvider(module, apiClientProvider, appPreferencesProvider,
                databaseProvider, crashReporterProvider);
    }

    @Override
    public GuardianEnrollment get() {
        // The casts follow the constructor's order: API client, preferences, database, crash
        // reporter. Providers passed in another order still compile but throw ClassCastException
        // here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInteractor(
                (ApiClient) apiClientProvider.get(),
                (AppPreferences) appPreferencesProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) crashReporterProvider.get()));
    }
}
