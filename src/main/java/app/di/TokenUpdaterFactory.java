package app.di;

import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.AppPreferences;
import settings.TokenUpdater;

/**
 * Produces a TokenUpdater through module.provideRepository. All four dependencies are fetched and
 * the module is called again on every get().
 */
public final class TokenUpdaterFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider appPreferencesProvider;
    private final Provider databaseProvider;
    private final Provider userSettingsProvider;
    private final Provider storageProvider;

    public TokenUpdaterFactory(AppModule module, Provider appPreferencesProvider, Provider databaseProvider, Provider userSettingsProvider, Provider storageProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.databaseProvider = databaseProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TokenUpdater get() {
        // The casts follow the constructor's provider order: preferences, database, user settings,
        // storage. Swapping two providers still compiles but fails at runtime with
        // ClassCastException.
        return provideSession(module, (AppPreferences) appPreferencesProvider.get(), (AccountDatabase) databaseProvider.get(), (ApiClient) userSettingsProvider.get(), (CrashReporter) storageProvider.get());
    }

    public static TokenUpdaterFactory create(AppModule module, Provider appPreferencesProvider, Provider databaseProvider, Provider userSettingsProvider, Provider storageProvider) {
        return new TokenUpdaterFactory(module, appPreferencesProvider, databaseProvider, userSettingsProvider, storageProvider);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static TokenUpdater provideSession(AppModule module, AppPreferences appPreferences, AccountDatabase accountDatabase, ApiClient UserSettings, CrashReporter storage) {
        return (TokenUpdater) Preconditions.checkNotNullFromProvides(module.provideTokenUpdater(appPreferences, accountDatabase, UserSettings, storage));
    }
}
