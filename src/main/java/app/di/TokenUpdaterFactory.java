package app.di;

import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.AppPreferences;
import settings.TokenUpdater;

/**
 * Produces a TokenUpdater through module.provideTokenUpdater. All four dependencies are fetched
 * and the module is called again on every get().
 */
public final class TokenUpdaterFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider appPreferencesProvider;
    private final Provider databaseProvider;
    private final Provider apiClientProvider;
    private final Provider crashReporterProvider;

    public TokenUpdaterFactory(AppModule module, Provider appPreferencesProvider, Provider databaseProvider, Provider apiClientProvider, Provider crashReporterProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.databaseProvider = databaseProvider;
        this.apiClientProvider = apiClientProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public TokenUpdater get() {
        // The casts follow the constructor's provider order: preferences, database, API client,
        // crash reporter. Swapping two providers still compiles but fails at runtime with
        // ClassCastException.
        return provideTokenUpdater(module, (AppPreferences) appPreferencesProvider.get(), (AccountDatabase) databaseProvider.get(), (ApiClient) apiClientProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    public static TokenUpdaterFactory create(AppModule module, Provider appPreferencesProvider, Provider databaseProvider, Provider apiClientProvider, Provider crashReporterProvider) {
        return new TokenUpdaterFactory(module, appPreferencesProvider, databaseProvider, apiClientProvider, crashReporterProvider);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static TokenUpdater provideTokenUpdater(AppModule module, AppPreferences appPreferences, AccountDatabase accountDatabase, ApiClient apiClient, CrashReporter crashReporter) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenUpdater(appPreferences, accountDatabase, apiClient, crashReporter));
    }
}
