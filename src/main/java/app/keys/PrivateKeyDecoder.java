package app.keys;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class PrivateKeyDecoder {

    //region Public instance methods

    /**
     * Decodes an RSA private key from its PKCS#8 encoded bytes
     * @param keyBytes the PKCS#8 encoded private key
     * @return the Private Key object
     */
    public PrivateKey toPrivateKey(byte[] keyBytes) {
        // Both checked failures become an unchecked IllegalStateException, so callers declare
        // nothing. Only the message is kept.
        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance("RSA");
            return kf.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException("Invalid private key!");
        }
    }

    //endregion
    
}
