/*
 * Turns PendingLoginListModule.providePendingLoginPresenter into a provider of
 * PendingLoginListHandler. Construction only stores the four providers, and get() resolves them.
 * The static method then calls the module and checks the result for null. Since nothing is cached
 * here and the module creates a handler per call, each get() returns a new handler.
 */
package app.di;

import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import crash.CrashReporter;
import com.auth0.guardian.PendingLoginListHandler;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PendingLoginPresenterFactory implements dagger.internal.Provider {
    private final PendingLoginListModule module;
    private final Provider eventBusProvider;
    private final Provider keyStorageProvider;
    private final Provider databaseProvider;
    private final Provider crashReporterProvider;

    /**
     * No provider is called or checked here; a null one surfaces only at the first get().
     */
    public PendingLoginPresenterFactory(PendingLoginListModule module, Provider eventBusProvider, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public PendingLoginListHandler get() {
        // Argument order must match the module method: wrapper, key storage, database, crash
        // reporter. A provider of the wrong type fails here with ClassCastException.
        return providePendingLoginPresenter(module, (EventBusWrapper) eventBusProvider.get(), (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    /**
     * Static counterpart to the constructor, with the same argument order.
     */
    public static PendingLoginPresenterFactory create(PendingLoginListModule module, Provider eventBusProvider, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        return new PendingLoginPresenterFactory(module, eventBusProvider, keyStorageProvider, databaseProvider, crashReporterProvider);
    }

    /**
     * Usable on its own with ready values. A null module result throws NullPointerException,
     * though the module always returns a new handler.
     */
    public static PendingLoginListHandler providePendingLoginPresenter(PendingLoginListModule module, EventBusWrapper eventBus, KeyStorage keyStorage, AccountDatabase accountDatabase, CrashReporter crashReporter) {
        return Preconditions.checkNotNullFromProvides(module.providePendingLoginPresenter(eventBus, keyStorage, accountDatabase, crashReporter));
    }
}
