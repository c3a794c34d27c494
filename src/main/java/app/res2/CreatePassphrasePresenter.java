/*
 * Turns a passphrase that the user types or asks to have generated into an encryption key for the
 * account database, then stores that key and returns the user to the pending screen.
 * submitPassphrase hands the text to KeyManager, which answers through onKeyGenerated or
 * onKeyGenerationFailed on this presenter. onKeyGenerated reads the key already held by KeyStorage
 * to choose between saving the new key directly and first rotating the database from the old key.
 * Both paths end in saveKeyAndResume, and each failure shows an error dialog and goes to the crash
 * reporter.
 */
package app.res2;

import android.util.Log;

import com.auth0.guardian.CreatePassphraseActivity;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.db.KeyRotationFailedException;
import com.auth0.guardian.keys.DecryptFailedException;
import com.auth0.guardian.keys.EncryptFailedException;
import com.auth0.guardian.keys.KeyGenerationException;
import com.auth0.guardian.keys.KeyNotFoundException;
import com.auth0.guardian.keys.PassphraseNotCreatedException;

import settings.KeyManager;

import app.keys.DerivedKey;
import app.keys.KeyStorage;

import passphrase.PassphraseGenerator;

import crash.CrashReporter;

public class CreatePassphrasePresenter implements KeyManager.GenerateKeyFromPassphraseCallback {

    private static final String logTag = CreatePassphrasePresenter.class.getName();

    private final PassphraseGenerator passphraseGenerator;
    private final KeyStorage keyStore;
    private final KeyManager keyManager;
    private final AccountDatabase accountDatabase;
    private final CrashReporter errorReporter;
    private final CreatePassphraseActivity activity;

    public CreatePassphrasePresenter(CreatePassphraseActivity activity,
                                     PassphraseGenerator passphraseGenerator,
                                     KeyManager keyManager,
                                     CrashReporter errorReporter,
                                     KeyStorage keyStore,
                                     AccountDatabase accountDatabase) {
        this.activity = activity;
        this.passphraseGenerator = passphraseGenerator;
        this.keyManager = keyManager;
        this.errorReporter = errorReporter;
        this.keyStore = keyStore;
        this.accountDatabase = accountDatabase;
    }

    /**
     * The database is initialized with the key before the key and salt are stored, so a key the
     * database rejects is never saved. On either failure the pending intent is not started and the
     * activity is not finished, which leaves the user on this screen with a dialog.
     */
    private void saveKeyAndResume(byte[] key, byte[] salt) {
        try {
            accountDatabase.initialize(key);
            keyStore.saveKeyAndSalt(key, salt);
            activity.startActivity(activity.getIntent().getParcelableExtra("EXTRA_PENDING_INTENT"));
            activity.finish();
        } catch (DatabaseInitializationFailedException e) {
            activity.showErrorDialog("unknown_error");
            errorReporter.reportError(e);
        } catch (EncryptFailedException e) {
            activity.showErrorDialog("save_encryption_key_failed");
            errorReporter.reportError(e);
        }
    }

    @Override
    public void onKeyGenerationFailed(KeyGenerationException exception) {
        Log.e(logTag, "Failed to generate key from passphrase", exception);
        activity.hideMessage();
        activity.showErrorDialog("key_generation_from_passphrase_failed");
        errorReporter.reportError(exception);
    }

    /**
     * How the stored key is read decides the path. If it decrypts, or decryption fails and is only
     * reported, rotationNeeded stays false and the new key is saved directly. If no key is found,
     * or the stored secret raises PassphraseNotCreatedException, the database is re-keyed from
     * oldKey to the new key first.
     */
    @Override
    public void onKeyGenerated(DerivedKey derivedKey) {
        boolean rotationNeeded = false;
        // Holds the stored key when the read succeeds, or the passphrase carried by
        // PassphraseNotCreatedException. Otherwise it stays at its initial value.
        byte[] oldKey = new byte[0];
        try {
            oldKey = keyStore.getDecryptedKey();
        } catch (KeyNotFoundException e) {
            rotationNeeded = true;
        } catch (DecryptFailedException e) {
            Log.e(logTag, "Decrypt failed, what can we do?", e);
            errorReporter.reportError(e);
        } catch (PassphraseNotCreatedException e) {
            Log.e(logTag, "We need to migrate to a passphrase generated key");
            // The passphrase carried by the exception becomes the old key for the rotation below.
            oldKey = e.getPassphrase();
            rotationNeeded = true;
            errorReporter.reportError(e);
        }

        byte[] key = derivedKey.getKey();
        byte[] salt = derivedKey.getSalt();

        if (!rotationNeeded) {
            saveKeyAndResume(key, salt);
        } else {
            Log.w(logTag, "Trying to perform a key rotation");
            try {
                // saveKeyAndResume runs only if rotateKey returns. When it throws, nothing is
                // stored and the activity is not finished.
                accountDatabase.rotateKey(oldKey, key);
                saveKeyAndResume(key, salt);
            } catch (DatabaseInitializationFailedException e) {
                // A DatabaseInitializationFailedException during rotation is shown as an invalid
                // saved key, and other rotation failures are shown as an unknown error.
                Log.e(logTag, "Key rotation failed because old key was not right", e);
                activity.showErrorDialog("invalid_saved_encryption_key");
                errorReporter.reportError(e);
            } catch (KeyRotationFailedException e) {
                Log.e(logTag, "Key rotation failed", e);
                activity.showErrorDialog("unknown_error");
                errorReporter.reportError(e);
            }
        }
        // Reached on every path, including both rotation failures, because each checked exception
        // above is caught inside this method.
        activity.hideMessage();
    }

    public void submitPassphrase(String passphrase) {
        // Passes this presenter as the callback, so the outcome comes back through onKeyGenerated
        // or onKeyGenerationFailed.
        keyManager.generateKeyFromPassphrase(passphrase, this);
    }

    public void generatePassphrase() {
        // Only hands a generated passphrase to the activity. No key is derived until
        // submitPassphrase is called.
        activity.fillPassphrase(passphraseGenerator.generate(10));
    }
}
