/*
 * Connects EditAccountModule to a provider of EditAccountPresenter. get() reads the key storage,
 * database and crash reporter providers and casts the values. It passes them to the static
 * providePresenter, which delegates to the module and checks for null.
 */
package app.di;

import app.keys.KeyStorage;
import crash.CrashReporter;
import com.auth0.guardian.EditAccountPresenter;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns a new EditAccountPresenter per get(); key storage, database and crash reporter are
 * fetched again each time.
 */
public final class EditAccountPresenterFactory implements dagger.internal.Provider {
    private final EditAccountModule module;
    private final Provider keyStorageProvider;
    private final Provider databaseProvider;
    private final Provider crashReporterProvider;

    /**
     * Providers are only stored here; none is called until get().
     */
    public EditAccountPresenterFactory(EditAccountModule module, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        this.module = module;
        this.keyStorageProvider = keyStorageProvider;
        this.databaseProvider = databaseProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public EditAccountPresenter get() {
        // The three casts must match the providers' real types; a mismatch throws
        // ClassCastException before the module is reached.
        return providePresenter(module, (KeyStorage) keyStorageProvider.get(), (AccountDatabase) databaseProvider.get(), (CrashReporter) crashReporterProvider.get());
    }

    public static EditAccountPresenterFactory create(EditAccountModule module, Provider keyStorageProvider, Provider databaseProvider, Provider crashReporterProvider) {
        return new EditAccountPresenterFactory(module, keyStorageProvider, databaseProvider, crashReporterProvider);
    }

    public static EditAccountPresenter providePresenter(EditAccountModule module, KeyStorage keyStorage, AccountDatabase accountDatabase, CrashReporter crashReporter) {
        // A null presenter from the module throws NullPointerException here instead of reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideEditAccountPresenter(keyStorage, accountDatabase, crashReporter));
    }
}
