/*
 * Checks Totp against the standard's test vectors for all three hash algorithms, with 8-digit,
 * 30-second codes, and checks that shorter codes keep the low digits and change only at a period
 * boundary.
 */
package app.otp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class TotpTest {

    /**
     * Seconds since the epoch; check multiplies each by 1000 because generate takes milliseconds.
     */
    private static final long[] TIMES = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};

    private static void check(String algorithm, String seed, String... expected) {
        Totp totp = new Totp(algorithm, seed.getBytes(StandardCharsets.US_ASCII), 8, 30);
        for (int i = 0; i < TIMES.length; i++) {
            assertEquals(algorithm + " at " + TIMES[i], expected[i], totp.generate(TIMES[i] * 1000));
        }
    }

    /** RFC 6238, appendix B; the algorithm name is accepted in any case. */
    @Test
    public void matchesRfc6238TestVectors() {
        check("SHA1", "12345678901234567890",
                "94287082", "07081804", "14050471", "89005924", "69279037", "65353130");
        check("sha256", "12345678901234567890123456789012",
                "46119246", "68084774", "67062674", "91819424", "90698825", "77737706");
        check("Sha512", "1234567890123456789012345678901234567890123456789012345678901234",
                "90693936", "25091201", "99943326", "93441116", "38618901", "47863826");
    }

    @Test
    public void shorterCodesAreTheLowDigitsZeroPaddedAndChangeEachPeriod() {
        // 1111111080 s and 1111111109 s both fall in period 37037036 (divided by 30), so they
        // share a code, while 1111111111 s starts period 37037037; 07081804 cut to six digits
        // gives 081804.
        Totp totp = new Totp("SHA1", "12345678901234567890".getBytes(StandardCharsets.US_ASCII), 6, 30);
        assertEquals("081804", totp.generate(1111111109000L));
        assertEquals("081804", totp.generate(1111111080000L));
        assertEquals("050471", totp.generate(1111111111000L));
        assertEquals(6, totp.generate().length());
    }
}
