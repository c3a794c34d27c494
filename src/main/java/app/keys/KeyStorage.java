package app.keys;

import android.content.SharedPreferences;
import android.util.Base64;

import com.auth0.guardian.keys.DecryptFailedException;
import com.auth0.guardian.keys.EncryptFailedException;
import com.auth0.guardian.keys.KeyGenerationException;
import com.auth0.guardian.keys.KeyNotFoundException;
import com.auth0.guardian.keys.PassphraseNotCreatedException;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Keeps the RSA-encrypted key and the PBKDF2 salt in SharedPreferences as Base64 strings, under
 * two fixed names.
 */
public class KeyStorage {

    //region Private fields

    private final RsaKeyWrapper rsaWrapper;
    private final SharedPreferences prefs;
    private final RandomBytesGenerator randomGenerator;

    //endregion

    public KeyStorage(RsaKeyWrapper rsaKeyWrapper, SharedPreferences encryptedPreferences, RandomBytesGenerator randomGenerator) {
        this.rsaWrapper = rsaKeyWrapper;
        this.prefs = encryptedPreferences;
        this.randomGenerator = randomGenerator;
    }

    //region Private instances methods

    private byte[] deriveKey(String passphrase, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The key length is in bits: 256 * 2 = 512 bits, so getEncoded returns 64 bytes. A null
        // passphrase throws NullPointerException here, which the callers' catch blocks do not
        // handle.
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, 10000, 256 * 2);
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey key = f.generateSecret(spec);

        return key.getEncoded();
    }

    //endregion

    //region Public instance methods

    private void logStep(String step, byte[] data) {
    }

    /**
     *
     * @param passphrase the passphrase the user inputted, must be a strong pasphrase
     * @return the derived key and the salt used
     * @throws KeyGenerationException
     */
    public DerivedKey generateKeyFromPassphrase(String passphrase) throws KeyGenerationException {
        try {
            // A fresh 64-byte salt is made on every call. The caller must store it with
            // saveKeyAndSalt, or the key cannot be derived again.
            byte[] salt = randomGenerator.generateRandomBytes(64);
            byte[] key = deriveKey(passphrase, salt);

            logStep("Created salt", salt);
            logStep("Created key", key);

            return new DerivedKey(key, salt);
        } catch (GeneralSecurityException e) {
            throw new KeyGenerationException("Unable to generate key from passphrase", e);
        }
    }

    /**
     *
     * @return the decrypted key
     * @throws DecryptFailedException
     * @throws KeyNotFoundException
     * @throws PassphraseNotCreatedException this exception will be thrown if the passphrase is not created, but it still throws the important decrypted value so you can continue with the rest of your flow
     */
    public byte[] getDecryptedKey() throws DecryptFailedException, KeyNotFoundException, PassphraseNotCreatedException {
        // The encrypted key is checked first, so KeyNotFoundException takes precedence over a
        // missing salt.
        if (!prefs.contains("PREFS_DB_ENCRYPTED_KEY")) {
            throw new KeyNotFoundException("There is no key!");
        }

        // 1. Fetch the key from shared preferences
        String encryptedKeyB64 = prefs.getString("PREFS_DB_ENCRYPTED_KEY", null);

        new StringBuilder().append("Encrypted key (Base64 encoded):\n").append(encryptedKeyB64);

        // 2. Convert the Base 64 encoded String to a byte array (base64 Strings are safe for storing in Shared preferences)
        byte[] encryptedKeyByteArray = Base64.decode(encryptedKeyB64, android.util.Base64.DEFAULT);
        logStep("Encrypted key", encryptedKeyByteArray);

        // 3. Decrypt the byte array in order to obtain our original key and return the b64 decoded and decrypted key
        byte[] decryptedKeyByteArray = rsaWrapper.decrypt(encryptedKeyByteArray);
        logStep("Decrypted key", decryptedKeyByteArray);

        // The salt is checked only after decryption, so the exception can carry the decrypted key.
        if (!prefs.contains("PREFS_DB_PASSPHRASE_SALT")) {
            throw new PassphraseNotCreatedException("A passphrase has not been created yet", decryptedKeyByteArray);
        }

        return decryptedKeyByteArray;
    }

    /**
     *
     * @param passphrase the passphrase the user inputted, must be a strong pasphrase
     * @return the key derived with the saved salt
     * @throws KeyGenerationException
     */
    public byte[] deriveKeyFromSavedSalt(String passphrase) throws KeyGenerationException {
        try {
            if (!prefs.contains("PREFS_DB_PASSPHRASE_SALT")) {
                throw new KeyGenerationException("Unable to generate key from passphrase, there's no salt");
            }

            String saltB64 = prefs.getString("PREFS_DB_PASSPHRASE_SALT", null);
            // This decode must use the same Base64 flags as saveKeyAndSalt uses to encode.
            byte[] salt = Base64.decode(saltB64, android.util.Base64.DEFAULT);
            return deriveKey(passphrase, salt);
        } catch (GeneralSecurityException e) {
            throw new KeyGenerationException("Unable to generate key from passphrase", e);
        }
    }

    /**
     *
     * @param key      the key to encrypt
     * @throws EncryptFailedException
     */
    public void saveEncryptedKey(byte[] key) throws EncryptFailedException {
        byte[] encrypted = rsaWrapper.encrypt(key);
        // DEFAULT inserts line breaks; decoding with DEFAULT accepts them.
        String encryptedKeyB64 = Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PREFS_DB_ENCRYPTED_KEY", encryptedKeyB64);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        edit.apply();
    }

    /**
     *
     * @param key  the key to save
     * @param salt the salt used to generate the key
     * @throws EncryptFailedException
     */
    public void saveKeyAndSalt(byte[] key, byte[] salt) throws EncryptFailedException {
        // The salt is written before encryption. If encrypt throws, the new salt stays saved while
        // the stored encrypted key is unchanged.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PREFS_DB_PASSPHRASE_SALT", Base64.encodeToString(salt, android.util.Base64.DEFAULT));
        edit.apply();

        saveEncryptedKey(key);
    }

    //endregion
}
