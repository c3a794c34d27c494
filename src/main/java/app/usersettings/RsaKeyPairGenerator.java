package app.usersettings;

import com.auth0.android.guardian.sdk.GuardianException;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the RSA key pair an account gets when it is migrated to signed requests.
 */
public class RsaKeyPairGenerator {

    public KeyPair generateKeyPair() throws GuardianException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new GuardianException("Unable to generate RSA key pair", e);
        }
    }
}
