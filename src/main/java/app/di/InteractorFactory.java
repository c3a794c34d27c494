package app.di;

import api.ApiClient;
import app.usersettings.SettingsBuilder;
import com.auth0.guardian.RsaMigrationHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;

/**
 * Builds the RsaMigrationHandler through RsaMigrationModule, reading all five providers again on
 * every get call.
 */
public final class InteractorFactory implements q7.c_2 {
    private final RsaMigrationModule module;

    private final z7.a_2 databaseProvider;

    private final z7.a_2 vaultProvider;

    private final z7.a_2 accountProvider;

    private final z7.a_2 cryptoProvider;

    private final z7.a_2 storeProvider;

    public InteractorFactory(
            RsaMigrationModule module,
            z7.a_2 databaseProvider,
            z7.a_2 vaultProvider,
            z7.a_2 accountProvider,
            z7.a_2 cryptoProvider,
            z7.a_2 storeProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.vaultProvider = vaultProvider;
        this.accountProvider = accountProvider;
        this.cryptoProvider = cryptoProvider;
        this.storeProvider = storeProvider;
    }

    public static InteractorFactory create(
            RsaMigrationModule module,
            z7.a_2 databaseProvider,
            z7.a_2 vaultProvider,
            z7.a_2 accountProvider,
            z7.a_2 cryptoProvider,
            z7.a_2 storeProvider) {
        return new InteractorFactory(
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
        return q7.b_2.d(module.provideRsaMigrationPresenter(database, vault, account, crypto, store));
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
