/*
 * Robolectric tests of how GuardianQr and GenericQr read otpauth URIs: which fields come out and
 * which URIs give null.
 */
package guardian.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrParsingTest {

    @Test
    public void enrollmentQrNeedsTransactionAndBaseUrlAndMatchingIssuer() {
        // The label's issuer and user are split at the colon.
        GuardianQr qr = GuardianQr.parse("otpauth://totp/Acme:alice?enrollment_tx_id=tx1&base_url=http://127.0.0.1:9/");
        assertEquals("Acme", qr.getIssuer());
        assertEquals("alice", qr.getUser());
        assertEquals("tx1", qr.getEnrollmentTxId());
        // A URI without enrollment_tx_id and base_url is not an enrollment code.
        assertNull(GuardianQr.parse("otpauth://totp/Acme:alice?secret=JBFHX9CSUMMI2IFV"));
        // An issuer parameter that differs from the label's issuer is refused.
        assertNull(GuardianQr.parse("otpauth://totp/Acme:alice?issuer=Other&enrollment_tx_id=tx1&base_url=x"));
    }

    @Test
    public void genericQrAppliesDefaultsAndPrefersTheIssuerParameter() {
        GenericQr qr = GenericQr.parse("otpauth://totp/Acme:alice?secret=JBFHX9CSUMMI2IFV");
        // Absent parameters fall back to SHA1, 6 digits and a 30-second period.
        assertEquals("SHA1", qr.getAlgorithm());
        assertEquals(6, qr.getDigits());
        assertEquals(30, qr.getPeriod());
        assertEquals("Acme", qr.getIssuer());
        assertEquals("alice", qr.getUser());
        // On a mismatch the issuer parameter wins and the whole label, colon included, becomes the
        // user.
        GenericQr mismatch = GenericQr.parse("otpauth://totp/Acme:alice?issuer=Other&secret=S");
        assertEquals("Other", mismatch.getIssuer());
        assertEquals("Acme:alice", mismatch.getUser());
        // HOTP, non-numeric digits and a missing secret each give null.
        assertNull(GenericQr.parse("otpauth://hotp/Acme:alice?secret=S"));
        assertNull(GenericQr.parse("otpauth://totp/Acme:alice?digits=x&secret=S"));
        assertNull(GenericQr.parse("otpauth://totp/Acme:alice"));
    }
}
