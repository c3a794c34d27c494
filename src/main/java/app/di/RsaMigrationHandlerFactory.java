/*
 * Supplies the RsaMigrationHandler. The constructor and create store RsaMigrationModule and five
 * raw providers. get pulls the key storage, database, crash reporter, API client and key pair
 * generator, casts them and passes them to the static provideRsaMigrationHandler. That method
 * calls the module's provideRsaMigrationPresenter and throws NullPointerException on a null
 * result, so callers never receive null. The static method can also be used directly with
 * dependencies already built.
 */
package app.di;

import app.api.ApiClient;
import app.usersettings.RsaKeyPairGenerator;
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

    /**
     * Its values must be RsaKeyPairGenerator instances, the type that RsaKeyPairGeneratorFactory,
     * built on the same module type, yields.
     */
    private final javax.inject.Provider rsaKeyPairGeneratorProvider;

    /**
     * Constructing reads no provider. Each one is first asked in get, so its failures appear only
     * when a handler is requested.
     */
    public RsaMigrationHandlerFactory(
            RsaMigrationModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider rsaKeyPairGeneratorProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.apiClientProvider = apiClientProvider;
        this.rsaKeyPairGeneratorProvider = rsaKeyPairGeneratorProvider;
    }

    public static RsaMigrationHandlerFactory create(
            RsaMigrationModule module,
            javax.inject.Provider keyStorageProvider,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider crashReporterProvider,
            javax.inject.Provider apiClientProvider,
            javax.inject.Provider rsaKeyPairGeneratorProvider) {
        // create forwards its arguments to the constructor in the same order. Neither checks for
        // null, so a null provider fails in get with NullPointerException.
        return new RsaMigrationHandlerFactory(
                module,
                keyStorageProvider,
                databaseProvider,
                crashReporterProvider,
                apiClientProvider,
                rsaKeyPairGeneratorProvider);
    }

    public static RsaMigrationHandler provideRsaMigrationHandler(
            RsaMigrationModule module,
            KeyStorage keyStorage,
            AccountDatabase accountDatabase,
            CrashReporter crashReporter,
            ApiClient apiClient,
            RsaKeyPairGenerator rsaKeyPairGenerator) {
        // provideRsaMigrationPresenter takes the dependencies in the same order as this method, so
        // they pass straight through unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRsaMigrationPresenter(keyStorage, accountDatabase, crashReporter, apiClient, rsaKeyPairGenerator));
    }

    @Override
    public RsaMigrationHandler get() {
        // The providers must be passed to create in the order KeyStorage, AccountDatabase,
        // CrashReporter, ApiClient, RsaKeyPairGenerator, or get throws ClassCastException.
        return provideRsaMigrationHandler(
                module,
                (KeyStorage) keyStorageProvider.get(),
                (AccountDatabase) databaseProvider.get(),
                (CrashReporter) crashReporterProvider.get(),
                (ApiClient) apiClientProvider.get(),
                (RsaKeyPairGenerator) rsaKeyPairGeneratorProvider.get());
    }
}
