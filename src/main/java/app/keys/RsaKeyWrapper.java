package app.keys;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import com.auth0.guardian.keys.AndroidKeyStoreException;
import com.auth0.guardian.keys.DecryptFailedException;
import com.auth0.guardian.keys.EncryptFailedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

/**
 * Wrapper around the Android Keystore API
 * Allows encryption/decryption of data represented as byte arrays
 **/
public class RsaKeyWrapper {

    //region Static fields

    private static final String TAG = RsaKeyWrapper.class.getName();

    //endregion

    //region Private fields

    private final Context context;

    //endregion

    //region Constructor

    /**
     * Creates a new Keystore wrapper
     */
    public RsaKeyWrapper(Context context) {
        // The context is used only when a new key pair has to be generated.
        this.context = context;
    }

    //endregion

    //region Public instance methods

    /**
     * Decrypts the data in the provided byte array that was previously encrypted with the registered
     * RSA public key. It calls the defined Keystore provider for the private key, and then decrypts
     * the content with it. Only the device that encrypted the data could have decrypted it.
     *
     * @param data the data to decrypt
     * @return the unencrypted data
     */
    public byte[] decrypt(byte[] data) throws DecryptFailedException {
        try {
            // Decrypting also creates the key pair if it is missing. A freshly created pair cannot
            // decrypt older data, so that case ends in DecryptFailedException.
            KeyStore.PrivateKeyEntry keyEntry = getOrCreateKeyEntry();

            // This transformation must match the one in encrypt. PKCS#1 padding limits each input
            // to the key length in bytes minus 11.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyEntry.getPrivateKey());

            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            CipherInputStream cipherInputStream = new CipherInputStream(
                    inputStream, cipher);
            // Bytes are collected one at a time. RSA handles a single block here, so the output
            // stays small.
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            cipherInputStream.close();
            inputStream.close();

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            return bytes;
        } catch (Exception e) {
            // Every failure, including key store errors, surfaces as DecryptFailedException.
            throw new DecryptFailedException("Error decrypting data", e);
        }
    }

    /**
     * Encrypts the data in the provided byte array with the generated RSA public key.
     * It encrypts the data in such a way, that it can only be decrypted by calling the defined
     * Keystore provider for the private key and with that key decrypting the contents. Only the
     * device that encrypted the data can decrypt it.
     *
     * @param data the data to encrypt
     * @return the encrypted data
     */
    public byte[] encrypt(byte[] data) throws EncryptFailedException {
        try {
            KeyStore.PrivateKeyEntry keyEntry = getOrCreateKeyEntry();
            // The public key comes from the certificate stored alongside the private key entry.
            RSAPublicKey publicKey = (RSAPublicKey) keyEntry.getCertificate().getPublicKey();

            // Encrypt the data with the public key
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(data);
            // close() runs the final cipher step. Reading outputStream before this would give
            // empty or incomplete output.
            cipherOutputStream.close();

            byte[] vals = outputStream.toByteArray();
            outputStream.close();
            return vals;
        } catch (Exception e) {
            throw new EncryptFailedException("Error encrypting data", e);
        }
    }

    //endregion

    //region Private instance methods

    private KeyStore.PrivateKeyEntry getOrCreateKeyEntry() throws AndroidKeyStoreException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded, with a null parameter, before any lookup.
            keyStore.load(null);

            // The alias is fixed, so all instances share one key pair. It is created once and
            // reused afterwards.
            if (!keyStore.containsAlias("ANDROID_KEY_STORE_KEY_ALIAS")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid for ten years from creation; a key made in year N
                // expires in year N+10.
                end.add(Calendar.YEAR, 10);

                // Generate a key pair for encryption
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("ANDROID_KEY_STORE_KEY_ALIAS")
                        .setSubject(new X500Principal("CN=Guardian, O=Auth0"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpg.initialize(spec);
                // The generated pair is stored under the alias, so the return value is not needed.
                kpg.generateKeyPair();
            }

            // This cast fails if the alias holds some other entry type, and the catch below wraps
            // that failure.
            return (KeyStore.PrivateKeyEntry) keyStore.getEntry("ANDROID_KEY_STORE_KEY_ALIAS", null);
        } catch (Exception e) {
            Log.e(TAG, "Error creating/obtaining AndroidKeyStore key", e);
            throw new AndroidKeyStoreException("Error creating/obtaining AndroidKeyStore key", e);
        }
    }

    //endregion

}
