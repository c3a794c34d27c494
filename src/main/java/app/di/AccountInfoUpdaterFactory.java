/*
 * Turns three raw providers into an AccountInfoUpdater for injection. get casts each provider's
 * value and passes it to the static provideAccountInfoUpdater. That method also serves callers who
 * already hold the values.
 */
package app.di;

import app.api.ApiClient;
import crash.CrashReporter;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.AccountInfoUpdater;

/**
 * Builds an AccountInfoUpdater through module.provideAccountInfoUpdater. The dependencies are
 * fetched and the module is called again on each get().
 */
public final class AccountInfoUpdaterFactory implements dagger.internal.Provider {
    /**
     * The AppModule whose provideAccountInfoUpdater does the actual construction.
     */
    private final AppModule module;
    private final Provider databaseProvider;
    private final Provider apiClientProvider;
    private final Provider crashReporterProvider;

    public AccountInfoUpdaterFactory(AppModule module, Provider databaseProvider, Provider apiClientProvider, Provider crashReporterProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.apiClientProvider = apiClientProvider;
        this.crashReporterProvider = crashReporterProvider;

    }

    @Override
    public AccountInfoUpdater get() {
        // Values are fetched in the order database, API client, crash reporter. Each cast throws
        // ClassCastException if its provider yields another type, and a throw stops the fetches
        // after it.
        return provideAccountInfoUpdater(module, (AccountDatabase) databaseProvider.get(), (ApiClient) apiClientProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    /**
     * Its argument order must match the constructor, since get casts each field to a fixed type.
     */
    public static AccountInfoUpdaterFactory create(AppModule module, Provider databaseProvider, Provider apiClientProvider, Provider crashReporterProvider) {
        return new AccountInfoUpdaterFactory(module, databaseProvider, apiClientProvider, crashReporterProvider);
    }

    /**
     * Unlike TokenUpdaterFactory, this takes no AppPreferences. A null result from the module throws
     * NullPointerException.
     */
    public static AccountInfoUpdater provideAccountInfoUpdater(AppModule module, AccountDatabase accountDatabase, ApiClient apiClient, CrashReporter crashReporter) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountInfoUpdater(accountDatabase, apiClient, crashReporter));
    }
}
