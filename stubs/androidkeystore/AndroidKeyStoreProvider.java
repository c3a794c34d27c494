// Stand-in for the platform's "AndroidKeyStore" security provider: RSA key pairs and AES keys kept in memory under their alias.
package androidkeystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {

    /** alias -> the private key and its one-certificate chain; kept for the life of the JVM. */
    private static final Map<String, KeyStore.PrivateKeyEntry> ENTRIES = new ConcurrentHashMap<>();
    /** alias -> an AES key; kept for the life of the JVM. */
    private static final Map<String, SecretKey> SECRET_KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android keystore");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", SecretKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new SecretKeyGenerator();
            }
        });
    }

    /**
     * Adds the provider last (so it shadows no other JDK provider), as the platform has it. Does nothing when it is
     * there already; one that another class loader (an earlier Robolectric sandbox) installed is replaced.
     */
    public static synchronized void install() {
        Provider installed = Security.getProvider("AndroidKeyStore");
        if (installed != null && installed.getClass() != AndroidKeyStoreProvider.class) {
            Security.removeProvider("AndroidKeyStore");
            installed = null;
        }
        if (installed == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** A certificate that only carries the public key. */
    private static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate " + publicKey;
        }
    }

    private static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("A KeyPairGeneratorSpec with an alias is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Only KeyPairGeneratorSpec is accepted here, whereas the platform's RSA generator
            // also takes a KeyGenParameterSpec.
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyPairGeneratorSpec is required");
            }
            KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
            alias = spec.getKeystoreAlias();
            keySize = spec.getKeySize() == -1 ? 2048 : spec.getKeySize();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(keySize);
                KeyPair pair = rsa.generateKeyPair();
                ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(),
                        new Certificate[]{new PublicKeyCertificate(pair.getPublic())}));
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Makes an AES key of the size a KeyGenParameterSpec asks (128 bits by default) and keeps it under its alias. */
    private static final class SecretKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalArgumentException("A KeyGenParameterSpec with an alias is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("A KeyGenParameterSpec with an alias is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES");
                aes.init(spec.getKeySize() == -1 ? 128 : spec.getKeySize());
                SecretKey key = aes.generateKey();
                SECRET_KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            if (SECRET_KEYS.containsKey(alias)) {
                return SECRET_KEYS.get(alias);
            }
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.getCertificate();
        }

        /** Keystore keys need no protection parameter: the entry is handed out as it is. */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            // Only RSA entries are looked up, so an AES alias gives null here; the platform
            // keystore gives a SecretKeyEntry for it.
            return ENTRIES.get(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null here; the platform gives the date the entry was created.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Removes only RSA entries, so an AES key stays under its alias, unlike the platform,
            // which deletes any alias.
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The alias listing, alias check, size and key-entry check count only RSA entries; on
            // the platform AES keys count too.
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
