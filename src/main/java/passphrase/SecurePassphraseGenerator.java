/*
 * Builds a passphrase of exactly length characters, one draw per position from the injected
 * SecureRandom. The bound passed to nextInt is the 62-character alphabet's length, so each index
 * is uniform and in range.
 */
package passphrase;

import java.security.SecureRandom;

/**
 * Picks each character uniformly from upper- and lower-case letters and digits.
 */
public class SecurePassphraseGenerator implements PassphraseGenerator {

    static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random;

    public SecurePassphraseGenerator(SecureRandom random) {
        this.random = random;
    }

    @Override
    public String generate(int length) {
        StringBuilder passphrase = new StringBuilder(length);
        // Zero gives an empty string, while a negative length already throws when the
        // StringBuilder is created.
        for (int i = 0; i < length; i++) {
            passphrase.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return passphrase.toString();
    }
}
