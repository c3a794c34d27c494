/*
 * Shared gate for screens that need the encrypted account database. routeToNextScreen decides
 * whether the database can be used as it is, opened with the stored key, or whether the user must
 * first create or enter a passphrase. Only when the database is usable does it call the subclass
 * hook onDatabaseReady. Passphrase screens are started with the current intent, and the current
 * activity finishes. checkPassphrase tests a passphrase separately by opening a fresh database
 * with a key derived from it.
 */
package com.auth0.guardian;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.db.RealmAccountDatabase;
import com.auth0.guardian.keys.DecryptFailedException;
import com.auth0.guardian.keys.KeyGenerationException;
import com.auth0.guardian.keys.KeyNotFoundException;
import com.auth0.guardian.keys.PassphraseNotCreatedException;

import app.keys.KeyStorage;
import crash.CrashReporter;

public abstract class PassphraseGateHandler {
    @NonNull
    private final Activity activity;
    @NonNull
    private final KeyStorage keyStore;
    @NonNull
    protected final AccountDatabase database;
    @NonNull
    protected final CrashReporter errorReporter;

    public PassphraseGateHandler(@NonNull Activity activity, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        this.activity = activity;
        this.keyStore = keyStore;
        this.database = database;
        this.errorReporter = errorReporter;
    }

    /**
     * A failure inside the hook is reported and sends control back through routeToNextScreen,
     * which runs the gate again.
     */
    private void notifyDatabaseReady() {
        try {
            onDatabaseReady();
        } catch (DatabaseInitializationFailedException e) {
            errorReporter.reportError(e);
            routeToNextScreen();
        }
    }

    protected void openRequirePassphrase() {
        // Hands the current intent to createIntent, then finishes this activity.
        activity.startActivity(RequirePassphraseActivity.createIntent(activity, activity.getIntent()));
        activity.finish();
    }

    protected void openCreatePassphrase() {
        activity.startActivity(CreatePassphraseActivity.createIntent(activity, activity.getIntent()));
        activity.finish();
    }

    protected void routeToNextScreen() {
        try {
            // An empty or already initialized database needs no key, so the hook runs at once.
            if (database.isEmpty() || database.isInitialized()) {
                notifyDatabaseReady();
                return;
            }
        } catch (DatabaseInitializationFailedException e) {
            // Only logged; the gate then goes on to initialize with the stored key.
            errorReporter.logError(e);
        }

        byte[] decryptedKey = null;
        try {
            decryptedKey = keyStore.getDecryptedKey();
        } catch (KeyNotFoundException e) {
            errorReporter.logError(e);
        } catch (PassphraseNotCreatedException e) {
            errorReporter.logError(e);
            openCreatePassphrase();
            return;
        } catch (DecryptFailedException e) {
            errorReporter.reportError(e);
            openRequirePassphrase();
            return;
        }

        try {
            database.initialize(decryptedKey);
            // If the database is still neither empty nor initialized after the key is applied, the
            // user is sent to create a passphrase.
            if (database.isEmpty() || database.isInitialized()) {
                notifyDatabaseReady();
            } else {
                openCreatePassphrase();
            }
        } catch (DatabaseInitializationFailedException e) {
            // A failed initialization is reported and the user is sent to the passphrase prompt.
            errorReporter.reportError(e);
            openRequirePassphrase();
        }
    }

    protected boolean checkPassphrase(final Context context, String passphrase) {
        try {
            // A separate database instance, so the shared database field is not touched.
            RealmAccountDatabase unlockDb = new RealmAccountDatabase(context);
            unlockDb.initialize(keyStore.deriveKeyFromSavedSalt(passphrase));
            return unlockDb.isOpen();
        } catch (KeyGenerationException | DatabaseInitializationFailedException e) {
            return false;
        }
    }

    /**
     * Called from routeToNextScreen on its caller's thread; if it throws, notifyDatabaseReady
     * reports the error and reroutes.
     */
    protected abstract void onDatabaseReady() throws DatabaseInitializationFailedException;
}
