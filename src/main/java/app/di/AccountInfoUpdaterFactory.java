package app.di;

import app.api.ApiClient;
import crash.CrashReporter;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.AccountInfoUpdater;

/**
 * Builds an AccountInfoUpdater through module.provideSyncService. The dependencies are fetched and
 * the module is called again on each get().
 */
public final class AccountInfoUpdaterFactory implements dagger.internal.Provider {
    private final AppModule module;
    private final Provider databaseProvider;
    private final Provider userSettingsProvider;
    private final Provider storageProvider;

    public AccountInfoUpdaterFactory(AppModule module, Provider databaseProvider, Provider userSettingsProvider, Provider storageProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.storageProvider = storageProvider;

    }

    @Override
    public AccountInfoUpdater get() {
        return provideRepository(module, (AccountDatabase) databaseProvider.get(), (ApiClient) userSettingsProvider.get(), (CrashReporter) storageProvider.get());
    }

    public static AccountInfoUpdaterFactory create(AppModule module, Provider databaseProvider, Provider userSettingsProvider, Provider storageProvider) {
        return new AccountInfoUpdaterFactory(module, databaseProvider, userSettingsProvider, storageProvider);
    }

    /**
     * Unlike TokenUpdaterFactory, this takes no AppPreferences. A null result from the module throws
     * NullPointerException.
     */
    public static AccountInfoUpdater provideRepository(AppModule module, AccountDatabase accountDatabase, ApiClient UserSettings, CrashReporter storage) {
        return (AccountInfoUpdater) Preconditions.checkNotNullFromProvides(module.provideAccountInfoUpdater(accountDatabase, UserSettings, storage));
    }
}
