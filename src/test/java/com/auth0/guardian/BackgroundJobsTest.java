/*
 * Tests the app's background work under Robolectric, each test with its own AppStart and tenant
 * server: push registration on first start, resending a new push token, refreshing a renamed
 * tenant once its data is a day old, and moving accounts without a signing key to one. Jobs run
 * through the JobRunner that AppStart installs, either during settle or called directly. Some
 * tests edit the account database or the server's devices between launches to set up each case,
 * and helpers wait on screens and dialogs against real-time deadlines.
 */
package com.auth0.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmListenerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.account.Account;
import app.account.Tenant;
import tenantserver.TenantServer;

/** The background jobs: push registration, push token refresh, tenant info refresh, RSA key migration. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * One day in milliseconds, used to date a tenant's last refresh back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppStart start;

    @Before
    public void setUp() throws Exception {
        start = AppStart.start();
    }

    @After
    public void tearDown() {
        start.close();
    }

    @Test
    public void theStartRegistersForPushesAndGoesOnOnlyOnceItHasAToken() throws Exception {
        // Built directly rather than through launch, so no settle runs the registration job and
        // the test decides when it runs.
        Robolectric.buildActivity(SplashActivity.class,
                start.app.getPackageManager().getLaunchIntentForPackage(start.app.getPackageName())).setup();
        // Until the job runs, no token is stored and the splash starts no next screen within 2 s.
        assertNull(waitForNextScreen(2_000));
        assertNull(component().appPreferences().getGcmToken());

        ((JobRunner) start.app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).runAll();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), component().appPreferences().getGcmToken());
        assertNotNull(waitForNextScreen(20_000));
    }

    @Test
    public void aNewPushTokenReachesTheServerForEachAccountOnce() throws Exception {
        createPassphrase();
        start.enroll("second@example.com");
        // The push service issues this install a new token (its stand-in keeps it in the app's data) and tells the app.
        start.app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putString("token", "new-token").commit();
        Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("new-token");
        start.settle();
        assertEquals(2, start.server.devices().size());
        for (TenantServer.Device device : start.server.devices()) {
            assertEquals("new-token", device.pushToken);
        }

        // The token is unchanged: nothing is sent.
        TenantServer.Device first = start.server.devices().get(0);
        // Changed only on the server; if the launch sent the app's token again it would overwrite
        // this value.
        first.pushToken = "changed on the server";
        start.launch();
        assertEquals("changed on the server", first.pushToken);
    }

    @Test
    public void aTenantRenamedOnTheServerIsShownRenamedOnceADayHasPassed() throws Exception {
        createPassphrase();
        start.server.setTenant("Example", "Example Renamed", null);
        // The start refreshed the tenant within the day: skipped.
        assertFalse(shows(start.launch(), "Example Renamed"));

        Account account = new Account(database().getAccount(accountId(start.server.devices().get(0))));
        // Dates the last refresh two days back, past the one-day limit, so the next launch
        // refetches the tenant.
        account.readTenant().writeUpdatedAt(new Date(System.currentTimeMillis() - 2 * DAY));
        database().updateAccount(account);
        assertTrue(shows(start.launch(), "Example Renamed"));
    }

    @Test
    public void anAccountWithoutASigningKeyIsMigratedAndItsApprovalsAccepted() throws Exception {
        createPassphrase();
        // A server device with no public key, which migration must supply.
        TenantServer.Device legacy = start.server.addLegacyDevice("old@example.com");
        database().addAccount(legacyAccount(legacy.id, legacy.token));
        List<Activity> screens = new ArrayList<>();
        // Records every screen opened, since the migration screen may have finished before
        // settleOn returns.
        start.onScreen = screens::add;

        start.launch();
        assertEquals(AccountListActivity.class, settleOn(AccountListActivity.class).getClass());
        assertTrue(screens.stream().anyMatch(screen -> screen instanceof RSAMigrationActivity));
        // Migration sent a public key to the server and left no legacy account in the database.
        assertNotNull(legacy.publicKey);
        assertTrue(database().getLegacyAccounts().isEmpty());

        // A request for the migrated device; allowing it must be accepted by the server, so the
        // new key is used.
        Map<String, String> request = start.server.startLoginRequest(legacy.id, "Chrome", "Android", "Lisbon");
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        Thread push = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("sender").setData(request).build()));
        push.start();
        push.join();
        RecyclerView requests = start.settle().findViewById(R.id.pendingLoginRecyclerView);
        requests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.allowButton).performClick();
        start.settle();
        assertEquals("approved", start.server.outcome(request.get("transaction_token")));
    }

    @Test
    public void migrationErrorsShowTheirDialogAndLeadToTheAccountList() throws Exception {
        createPassphrase();
        TenantServer.Device enrolled = start.server.devices().get(0);
        TenantServer.Device legacy = start.server.addLegacyDevice("old@example.com");
        // Skipped without an error: a device the server no longer knows, one that already has a key.
        database().addAccount(legacyAccount("gone", "token"));
        // Its server device already has a key from the normal enrollment.
        database().addAccount(legacyAccount(enrolled.id, enrolled.token));
        // A refusal by the server: the device token is not the device's.
        database().addAccount(legacyAccount(legacy.id, "not the token"));

        // Three legacy accounts: two are skipped, the third is refused, and only that one stays in
        // the database.
        Activity screen = start.launch();
        assertEquals(RSAMigrationActivity.class, screen.getClass());
        // No dialog was shown before, so message waits for the first one.
        assertEquals(screen.getString(R.string.rsa_migration_screen_error_message_unknown_app_error), message(null));
        assertEquals(1, database().getLegacyAccounts().size());
        assertNull(legacy.publicKey);
        // The positive button leads on to the account list even though migration failed.
        assertEquals(AccountListActivity.class, press(DialogInterface.BUTTON_POSITIVE).getClass());

        // No network: retry, then later.
        start.server.close();
        // The dialog already showing, so message waits for a newer one.
        Dialog failed = ShadowDialog.getLatestDialog();
        screen = start.launch();
        assertEquals(RSAMigrationActivity.class, screen.getClass());
        assertEquals(screen.getString(R.string.rsa_migration_screen_error_message_no_internet), message(failed));
        failed = ShadowDialog.getLatestDialog();
        // The negative button retries: the screen stays and the same failure shows in a new
        // dialog.
        assertEquals(RSAMigrationActivity.class, press(DialogInterface.BUTTON_NEGATIVE).getClass());
        assertEquals(screen.getString(R.string.rsa_migration_screen_error_message_no_internet), message(failed));
        // The positive button gives up for now and goes to the list.
        assertEquals(AccountListActivity.class, press(DialogInterface.BUTTON_POSITIVE).getClass());
    }

    /** From a fresh install to the account list with an account, once the passphrase's key is made and the start has gone on. */
    private void createPassphrase() {
        start.createPassphrase("correct horse battery staple");
        settleOn(AccountListActivity.class);
    }

    /** The screen on top once it is {@code screen}, or after 30 s, when the migration's calls take long. */
    private Activity settleOn(Class<? extends Activity> screen) {
        // Calls settle until the wanted screen is on top or 30 s pass; the caller checks which
        // screen it got.
        long end = System.currentTimeMillis() + 30_000;
        while (!screen.isInstance(start.current()) && System.currentTimeMillis() < end) {
            start.settle();
        }
        return start.current();
    }

    private Intent waitForNextScreen(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // peekNextStartedActivity does not consume the intent, so it stays for later checks; the
        // looper's fake time moves 1 s per pass while the deadline is real time, and null is
        // returned if nothing starts.
        while (shadowOf(start.app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        return shadowOf(start.app).peekNextStartedActivity();
    }

    /** An account enrolled before accounts had signing keys, for the device {@code deviceId} of the server. */
    private Account legacyAccount(String deviceId, String deviceToken) {
        // Base32 secret and tenant name match the server's tenant; the account gets no signing
        // key, so the database lists it as legacy.
        Account account = new Account(30, 6, "JBSWY3DPEHPK3PXPJBSWY3DPEHPK3PXP", "SHA1", "Example", "old@example.com");
        // Same id form as accountId: the server's host and port, a slash and the device id.
        account.writeId(URI.create(start.server.url()).getAuthority() + "/" + deviceId);
        Tenant tenant = new Tenant(start.server.url(), "Example", "Example", null);
        // Refreshed now, so the tenant refresh is not due during these tests.
        tenant.writeUpdatedAt(new Date());
        account.writeTenant(tenant);
        account.writeDeviceId(deviceId);
        account.writeDeviceToken(deviceToken);
        account.writePushService("GCM");
        // Uses the token the app stored, so no token change is sent for this account.
        account.writePushToken(component().appPreferences().getGcmToken());
        return account;
    }

    private String accountId(TenantServer.Device device) {
        return URI.create(start.server.url()).getAuthority() + "/" + device.id;
    }

    /** The message of the dialog shown after {@code previous}, once the migration's calls are answered. */
    private String message(Dialog previous) {
        long end = System.currentTimeMillis() + 30_000;
        // Waits while the latest dialog is still previous or not yet showing; with previous null
        // it also waits while no dialog exists, since null then equals previous.
        while ((ShadowDialog.getLatestDialog() == previous || !ShadowDialog.getLatestDialog().isShowing())
                && System.currentTimeMillis() < end) {
            start.settle();
        }
        // The standard message view of the alert dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private Activity press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        return start.settle();
    }

    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A matching text counts only if the view and all its ancestors are visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        // Depth-first through the children, stopping at the first visible match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private AccountDatabase database() {
        return component().accountDatabase();
    }

    private app.di.AppComponent component() {
        return ((GuardianApplication) start.app).getComponent();
    }
}
