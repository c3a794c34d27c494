/*
 * Unlocks the account database from a passphrase the user enters. submitPassphrase asks KeyManager
 * for a key. The callbacks then either open the database with that key, store it through
 * KeyStorage, launch the pending intent and start a session, or show an error dialog and leave the
 * activity open.
 */
package app.res2;

import android.util.Log;

import com.auth0.guardian.RequirePassphraseActivity;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.keys.EncryptFailedException;
import com.auth0.guardian.keys.KeyGenerationException;

import settings.KeyManager;

import crash.CrashReporter;

import app.keys.KeyStorage;

import session.SessionHandler;

public class RequirePassphrasePresenter implements KeyManager.GenerateKeyCallback {

    private static final String logTag = RequirePassphrasePresenter.class.getName();

    private final KeyStorage keyStore;
    private final AccountDatabase accountDatabase;
    private final CrashReporter errorReporter;
    private final RequirePassphraseActivity activity;
    private final KeyManager keyManager;
    private final SessionHandler sessionHandler;

    public RequirePassphrasePresenter(RequirePassphraseActivity activity,
                                      KeyStorage keyStore,
                                      KeyManager keyManager,
                                      AccountDatabase accountDatabase,
                                      CrashReporter errorReporter, SessionHandler sessionHandler) {
        this.activity = activity;
        this.keyStore = keyStore;
        this.keyManager = keyManager;
        this.accountDatabase = accountDatabase;
        this.errorReporter = errorReporter;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void onKeyGenerated(byte[] key) {
        // Order matters here: the key is saved only after the database opens with it, and the
        // session starts only after the key is saved. A wrong passphrase therefore leaves no
        // stored key and no session.
        try {
            accountDatabase.initialize(key);
            keyStore.saveEncryptedKey(key);
            activity.startActivity(activity.getIntent().getParcelableExtra("EXTRA_PENDING_INTENT"));
            sessionHandler.startSession();
            // Skipped when either exception is caught, so the activity stays open for another
            // attempt.
            activity.finish();
        } catch (DatabaseInitializationFailedException e) {
            Log.e(logTag, "Database initialization failed, bad passphrase?", e);
            activity.showErrorDialog("invalid_passphrase");
            // Logged as an expected error, because a failed initialization here is treated as a
            // wrong passphrase rather than a fault.
            errorReporter.logExpectedError(e);
        } catch (EncryptFailedException e) {
            // The database accepted the key but storing it failed, so this is reported as a real
            // error rather than an expected one.
            Log.e(logTag, "Failed to save key", e);
            activity.showErrorDialog("save_encryption_key_failed");
            errorReporter.reportError(e);
        }
        // Runs on success and after either caught failure.
        activity.hideMessage();
    }

    /**
     * Nothing is opened or stored when key generation fails. Only the message is hidden, the
     * dialog shown and the exception reported.
     */
    @Override
    public void onKeyGenerationFailed(KeyGenerationException exception) {
        Log.e(logTag, "Failed to generate key from passphrase", exception);
        activity.hideMessage();
        activity.showErrorDialog("key_generation_from_passphrase_failed");
        errorReporter.reportError(exception);
    }

    public void submitPassphrase(String passphrase) {
        // Uses generateKey with this presenter as GenerateKeyCallback. The result arrives in
        // onKeyGenerated as key bytes alone, with no salt to store.
        keyManager.generateKey(passphrase, this);
    }
}
