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

    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider vaultProvider;

    private final javax.inject.Provider accountProvider;

    private final javax.inject.Provider cryptoProvider;

    private final javax.inject.Provider storeProvider;

    public RsaMigrationHandlerFactory(
            RsaMigrationModule module,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider vaultProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider cryptoProvider,
            javax.inject.Provider storeProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.vaultProvider = vaultProvider;
        this.accountProvider = accountProvider;
        this.cryptoProvider = cryptoProvider;
        this.storeProvider = storeProvider;
    }

    public static RsaMigrationHandlerFactory create(
            RsaMigrationModule module,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider vaultProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider cryptoProvider,
            javax.inject.Provider storeProvider) {
        return new RsaMigrationHandlerFactory(
                module,
                databaseProvider,
                vaultProvider,
                accountProvider,
                cryptoProvider,
                storeProvider);
    }

    public static RsaMigrationHandler provideInteractor(
            RsaMigrationModule module,
            KeyStorage database,
            AccountDatabase vault,
            CrashReporter account,
            ApiClient crypto,
            SettingsBuilder store) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRsaMigrationPresenter(database, vault, account, crypto, store));
    }

    @Override
    public RsaMigrationHandler get() {
        // Casts follow position, not field name. The providers must be passed to create in the
        // order KeyStorage, AccountDatabase, CrashReporter, ApiClient, ApiService, or get throws
        // ClassCastException.
        return provideInteractor(
                module,
                (KeyStorage) databaseProvider.get(),
                (AccountDatabase) vaultProvider.get(),
                (CrashReporter) accountProvider.get(),
                (ApiClient) cryptoProvider.get(),
                (SettingsBuilder) storeProvider.get());
    }
}
