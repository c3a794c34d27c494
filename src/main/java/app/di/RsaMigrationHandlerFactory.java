package app.di;

import app.api.ApiClient;
import app.usersettings.SettingsBuilder;
import com.auth0.guardian.RsaMigrationHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;

/**
 * Builds the RsaMigrationHandler through RsaMigrationModule, reading all five providers again on
 * every get call.
 */
public final class RsaMigrationHandlerFactory implements dagger.internal.Provider {
    private final RsaMigrationModule module;

    private final javax.inject.Provider keyStorageProvider;

    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider crashReporterProvider;

    private final javax.inject.Provider apiClientProvider;

    private final javax.inject.Provider settingsBuilderProvider;

    public RsaMigrationHandlerFactory(
            RsaMigrationModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider settingsBuilderProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.apiClientProvider = apiClientProvider;
        this.settingsBuilderProvider = settingsBuilderProvider;
    }

    public static RsaMigrationHandlerFactory create(
            RsaMigrationModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider settingsBuilderProvider) {
        return new RsaMigrationHandlerFactory(
                module,
                keyStorageProvider,
                databaseProvider,
                crashReporterProvider,
                apiClientProvider,
                settingsBuilderProvider);
    }

    public static RsaMigrationHandler provideRsaMigrationHandler(
            RsaMigrationModule module,
            KeyStorage keyStorage,
            AccountDatabase accountDatabase,
            CrashReporter crashReporter,
            ApiClient apiClient,
            SettingsBuilder settingsBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRsaMigrationPresenter(keyStorage, accountDatabase, crashReporter, apiClient, settingsBuilder));
    }

    @Override
    public RsaMigrationHandler get() {
        // The providers must be passed to create in the order KeyStorage, AccountDatabase,
        // CrashReporter, ApiClient, SettingsBuilder, or get throws ClassCastException.
        return provideRsaMigrationHandler(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) crashReporterProvider.get(),
                (ApiClient) apiClientProvider.get(),
                (SettingsBuilder) settingsBuilderProvider.get());
    }
}
