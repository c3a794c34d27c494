package app.keys;

import java.security.SecureRandom;

public class RandomBytesGenerator {

    //region Public instance methods

    /**
     * Generates random bytes
     * @param length the number of random bytes to generate
     * @return the random bytes generated
     */
    public byte[] generateRandomBytes(int length) {
        // A length of 0 returns an empty array; a negative length throws
        // NegativeArraySizeException.
        SecureRandom sr = new SecureRandom();
        byte[] output = new byte[length];
        sr.nextBytes(output);

        return output;
    }

    //endregion
}
