/*
 * Turns a time into a one-time code: the time in milliseconds becomes a count of whole periods,
 * that count is signed with an HMAC under the key, and the result is cut down to a zero-padded
 * decimal code of the set length. The public generate() reads the clock, and the package-level
 * overload takes any instant.
 */
package app.otp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password (RFC 6238) with HMAC-SHA1, SHA256 or SHA512, the name in any case.
 */
public class Totp {

    private final String algorithm;
    private final byte[] key;
    private final int digits;
    private final int period;

    public Totp(String algorithm, byte[] key, Integer digits, Integer period) {
        // The name is upper-cased with the root locale, so "sha256" becomes "HmacSHA256" whatever
        // the device locale is.
        this.algorithm = "Hmac" + algorithm.toUpperCase(Locale.ROOT);
        this.key = key;
        this.digits = digits;
        this.period = period;
    }

    public String generate() {
        return generate(System.currentTimeMillis());
    }

    String generate(long timeMillis) {
        byte[] hash;
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            // With period 30 and time 59000 ms, the counter is 59 / 30 = 1, written as 8
            // big-endian bytes.
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 1000 / period).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Dynamic truncation: 31 bits read at the offset given by the last nibble.
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // With 6 digits, 1234567890 % 1000000 gives 567890, while 1234 gives "1234" and is padded
        // below to "001234".
        StringBuilder code = new StringBuilder(Integer.toString(binary % (int) Math.pow(10, digits)));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }
}
