/*
 * Runs passphrase-based key derivation off the main thread and reports the outcome through a
 * callback. Each public method starts a new AsyncTask that calls KeyStorage in doInBackground,
 * keeps the result in a field, and returns any KeyGenerationException as the task's result.
 * onPostExecute then calls either the success or the failure callback on the main thread.
 * generateKey derives raw bytes from a saved salt, while generateKeyFromPassphrase returns a
 * DerivedKey.
 */
package settings;

import android.os.AsyncTask;

import app.keys.DerivedKey;
import app.keys.KeyStorage;

import com.auth0.guardian.keys.KeyGenerationException;

public class KeyManager {

    private final KeyStorage keyStorage;

    public KeyManager(KeyStorage keyStorage) {
        this.keyStorage = keyStorage;
    }

    public interface GenerateKeyCallback {
        void onKeyGenerated(byte[] derivedKey);
        void onKeyGenerationFailed(KeyGenerationException e);
    }

    private class GenerateKeyTask extends AsyncTask<String, Void, KeyGenerationException> {
        private final GenerateKeyCallback callback;
        private byte[] key;

        public GenerateKeyTask(GenerateKeyCallback callback){
            this.callback = callback;
        }

        @Override
        protected KeyGenerationException doInBackground(String... strings) {
            // Only the first argument is used; execute is always called with a single passphrase.
            String passphrase = strings[0];
            try {
                key = keyStorage.deriveKeyFromSavedSalt(passphrase);
                return null;
            } catch (KeyGenerationException e) {
                // The exception is returned rather than thrown so it can be handed to the callback
                // on the main thread in onPostExecute.
                return e;
            }
        }

        @Override
        protected void onPostExecute(KeyGenerationException error) {
            // key is set only when no error occurred, so the success path always receives the
            // value computed in doInBackground.
            if (error != null) {
                callback.onKeyGenerationFailed(error);
            } else {
                callback.onKeyGenerated(key);
            }
        }
    }

    public interface GenerateKeyFromPassphraseCallback {
        void onKeyGenerated(DerivedKey key);
        void onKeyGenerationFailed(KeyGenerationException e);
    }

    private class GenerateKeyFromPassphraseTask extends AsyncTask<String, Void, KeyGenerationException> {
        private final GenerateKeyFromPassphraseCallback callback;
        private DerivedKey result;

        public GenerateKeyFromPassphraseTask(GenerateKeyFromPassphraseCallback callback){
            this.callback = callback;
        }

        @Override
        protected KeyGenerationException doInBackground(String... strings) {
            String passphrase = strings[0];
            try {
                result = keyStorage.generateKeyFromPassphrase(passphrase);
                return null;
            } catch (KeyGenerationException e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(KeyGenerationException error) {
            if (error != null) {
                callback.onKeyGenerationFailed(error);
            } else {
                callback.onKeyGenerated(result);
            }
        }
    }

    public void generateKeyFromPassphrase(String passphrase, GenerateKeyFromPassphraseCallback callback) {
        // A new task is created for each call because an AsyncTask instance can be executed only
        // once.
        new GenerateKeyFromPassphraseTask(callback).execute(passphrase);
    }

    public void generateKey(String passphrase, GenerateKeyCallback callback) {
        new GenerateKeyTask(callback).execute(passphrase);
    }
}
