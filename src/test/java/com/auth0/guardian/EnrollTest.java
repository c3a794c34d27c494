/*
 * Drives the app from the account list into the enroll scanner and checks what each scanned or
 * typed code leaves behind, in the account database and in the test tenant server's device list.
 * Each test starts from AppStart and the account list. scanner() and manualEntry() open the
 * screens. scan() hands text to the CaptureView as if the camera had decoded it, then waits on the
 * result dialog. type() fills the manual-entry fields and presses continue. Every click is
 * followed by start.settle(), whose returned Activity is the screen the test acts on next.
 */
package com.auth0.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.scanner.CaptureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.account.Account;
import tenantserver.TenantServer;

/** Enrolling by scanning a code and by typing one, from the account list. */
@RunWith(RobolectricTestRunner.class)
public class EnrollTest {

    /**
     * Shared by the scan and typed cases, and searched for in the log check, so it must be a
     * secret the app accepts when nothing else in the code is wrong.
     */
    private static final String SECRET = "JBFHX9CSUMMI2IFV";
    private AppStart start;

    @Before
    public void setUp() throws Exception {
        start = AppStart.start();
        // Granted before the first launch, so the scanner screen opens with the camera permission
        // already held.
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA);
        // A first launch can land on What's New; going back reaches the account list, whose scan
        // button scanner() presses.
        if (start.launch() instanceof WhatsNewActivity) {
            start.back();
        }
    }

    @After
    public void tearDown() {
        start.close();
    }

    @Test
    public void aScannedServerCodeEnrollsTheDeviceWithItsTenant() throws Exception {
        // Served from the test server's own URL, so the tenant picture URL stored on the account
        // can be compared with it exactly.
        String picture = start.server.url() + "acme.png";
        start.server.setTenant("Acme Corp", "Acme", picture);
        EnrollActivity screen = scanner();
        assertEquals(screen.getString(R.string.enroll_scan_code_success_message),
                scan(screen, start.server.startEnrollment("Acme", "alice")));
        assertTrue(screen.isFinishing());
        // The device the server registered for this enrollment; it must carry the public key the
        // app sent.
        TenantServer.Device device = start.server.devices().get(0);
        assertNotNull(device.publicKey);
        // The account is found through a pattern that ends in the server's device id, which ties
        // the local account to that device.
        Account account = accounts().findAccountByPattern("*/" + device.id);
        assertEquals("alice", account.readUser());
        assertEquals("Acme Corp", account.readTenant().readName());
        assertEquals(picture, account.readTenant().readPictureUrl());
    }

    @Test
    public void aScannedOtpauthCodeSavesALocalAccountWithNoServer() throws Exception {
        // An otpauth URI with only a secret and no enrollment transaction enrolls locally: the
        // label gives issuer "Issuer" and user "user".
        scan(scanner(), "otpauth://totp/Issuer:user?secret=" + SECRET);
        Account account = accounts().findAccountByPattern("authenticator.google.com/*");
        assertEquals("Issuer", account.readIssuer());
        assertEquals("user", account.readUser());
        assertEquals(SECRET, account.readSecret());
        // The server saw no enrollment for the local account.
        assertTrue(start.server.devices().isEmpty());
    }

    @Test
    public void aTypedSecretAndNameSaveAnAccount() throws Exception {
        // Opens manual entry, then returns to the scanner with tvReturn and opens manual entry
        // again, so the return path is covered too.
        Activity scanner = click(manualEntry(), R.id.tvReturn);
        assertTrue(scanner instanceof EnrollActivity);
        Activity screen = click(scanner, R.id.manualEntryButton);
        // A bare secret with a name: the name, ampersand included, becomes the issuer. The digits,
        // period and algorithm fall back to SHA1, 6 digits and 30 seconds, as asserted below.
        type(screen, SECRET, "Smith & Sons");
        assertTrue(screen.isFinishing());
        Account account = accounts().findAccountByPattern("authenticator.google.com/*");
        assertEquals("Smith & Sons", account.readIssuer());
        assertEquals(SECRET, account.readSecret());
        assertEquals("SHA1", account.readAlgorithm());
        assertEquals(6, (int) account.readDigits());
        assertEquals(30, (int) account.readPeriod());
    }

    @Test
    public void unknownOrInvalidScannedCodesAreRefusedAndScanningResumes() throws Exception {
        EnrollActivity screen = scanner();
        // The URI points to this server but names a transaction it never started, so the server's
        // refusal appears as the transaction-not-found message.
        assertEquals(screen.getString(R.string.enroll_scan_code_error_message_enrollment_transaction_not_found),
                scan(screen, "otpauth://totp/Acme:alice?enrollment_tx_id=unknown&base_url=" + start.server.url()));
        // Text that is not an otpauth URI at all gets the generic invalid message.
        assertEquals(screen.getString(R.string.enroll_scan_code_invalid_message), scan(screen, "hello"));
        // A refused code's secret stays out of the error that is logged and reported.
        assertEquals(screen.getString(R.string.enroll_scan_code_invalid_message),
                scan(screen, "otpauth://totp/Acme:alice?digits=9&secret=" + SECRET));
        // Each log entry's message is joined with its throwable; a missing throwable joins as
        // "null". The secret must appear in none of them, which proves the digits=9 refusal did
        // not log the URI.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.toString(), (item.msg + item.throwable).contains(SECRET));
        }
        // No refused code stored anything, so no account matches even the widest pattern.
        assertNull(accounts().findAccountByPattern("*"));
        // The same scanner screen then accepts a valid code, so scanning resumed after the
        // refusals.
        assertEquals(screen.getString(R.string.enroll_scan_code_success_message),
                scan(screen, "otpauth://totp/Issuer:user?secret=" + SECRET));
        assertNotNull(accounts().findAccountByPattern("authenticator.google.com/*"));
    }

    @Test
    public void invalidTypedCodesAreRefused() throws Exception {
        Activity screen = manualEntry();
        // Continue starts disabled and stays disabled while the code is empty, even with a name
        // filled in.
        assertFalse(screen.findViewById(R.id.continueButton).isEnabled());
        type(screen, "", "Bank");
        assertFalse(screen.findViewById(R.id.continueButton).isEnabled());
        String uri = "otpauth://totp/Shop:bob?secret=" + SECRET;
        // Each case is refused with invalid_code: a lowercase secret, a secret one character short
        // (15 of 16), digits of 0 and 9, a zero period, and MD5. The code is the assertion
        // message, so a failure names the case.
        for (String code : new String[] {SECRET.toLowerCase(), "JBSWY3DPEHPK3PX", uri + "&digits=0",
                uri + "&digits=9", uri + "&period=0", uri + "&algorithm=MD5"}) {
            type(screen, code, "Bank");
            assertEquals(code, screen.getString(R.string.invalid_code),
                    ((TextView) screen.findViewById(R.id.alarmText)).getText().toString());
        }
        // Nothing was saved by any of the refused entries.
        assertNull(accounts().findAccountByPattern("*"));
        // A lowercase "sha256" is accepted along with 8 digits and 60 seconds. The issuer comes
        // from the URI label "Shop", not from the typed name "Bank".
        type(screen, uri + "&digits=8&period=60&algorithm=sha256", "Bank");
        assertTrue(screen.isFinishing());
        Account account = accounts().findAccountByPattern("authenticator.google.com/*");
        assertEquals("Shop", account.readIssuer());
        assertEquals(8, (int) account.readDigits());
        assertEquals(60, (int) account.readPeriod());
    }

    /** The account list's scan button opens the scanner. */
    private EnrollActivity scanner() {
        // In these tests the current screen here is the account list reached in setUp.
        return (EnrollActivity) click(start.current(), R.id.fab);
    }

    private Activity manualEntry() {
        return click(scanner(), R.id.manualEntryButton);
    }

    /** The camera sees a code; returns the message the scanner shows once the attempt is over. */
    private String scan(Activity scanner, String text) {
        ((CaptureView) scanner.findViewById(R.id.captureView)).decoded(text);
        // decoded() shows a dialog; its messageText is read from the latest one.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.messageText);
        // Settles up to 20 times until the message becomes visible, then settles once more so the
        // attempt's follow-up work runs. If the message never appears, the text is returned anyway
        // and the assertion shows it.
        for (int i = 0; i < 20 && message.getVisibility() != View.VISIBLE; i++) {
            start.settle();
        }
        start.settle();
        return message.getText().toString();
    }

    private Activity type(Activity screen, String code, String name) {
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        ((EditText) screen.findViewById(R.id.etCode)).setText(code);
        // Returns the screen reached after continue, which lets callers check whether it is
        // finishing.
        return click(screen, R.id.continueButton);
    }

    private Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Settling runs what the click started and returns the screen reached.
        return start.settle();
    }

    private AccountDatabase accounts() {
        // The component's database is the one the app writes to, so the tests see the app's own
        // changes.
        return ((GuardianApplication) start.app).getComponent().accountDatabase();
    }
}
