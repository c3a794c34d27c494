/*
 * Covers login requests from the tenant server's push through to their outcome. push() has the
 * server start a request for the enrolled device and delivers its data to FcmListenerService. The
 * app then shows the pending-login list and posts a notification. send() fires one of that
 * notification's intents, and click() presses a button in the list's first row. Each of these
 * settles the app afterwards. The outcome is then read on two sides: outcome() asks the server
 * what it received for the request's transaction token, and database() reads the local record's
 * state and pending count. setUp creates a passphrase first, so the database is open when the
 * pushes arrive.
 */
package com.auth0.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.loginrequest.FailureKind;

/** Login requests pushed by the server: notified, then approved, rejected or dismissed. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private AppStart start;

    @Before
    public void setUp() throws Exception {
        start = AppStart.start();
        start.createPassphrase("correct horse battery staple");
    }

    @After
    public void tearDown() {
        start.close();
    }

    @Test
    public void aPushedRequestIsNotifiedThenApprovedRejectedOrDismissed() throws Exception {
        // With the app in the foreground, the push opens the pending-login list showing the new
        // request as its first row.
        Map<String, String> approved = push();
        PendingLoginListActivity list = (PendingLoginListActivity) start.current();
        assertEquals(id(approved), row(list).readId());
        assertEquals(View.GONE, list.findViewById(R.id.emptyPendingLoginLayout).getVisibility());
        // Reject is the first notification action and approve the second. Sending approve reaches
        // the server, empties the pending count, removes the notification and closes the list.
        Notification notification = notification();
        assertEquals(start.app.getString(R.string.login_request_notification_reject_text), notification.actions[0].title);
        assertEquals(start.app.getString(R.string.login_request_notification_approve_text), notification.actions[1].title);
        send(notification.actions[1].actionIntent);
        assertEquals("approved", outcome(approved));
        assertEquals(0, database().countPendingLogins());
        assertNull(notification());
        assertTrue(list.isFinishing());

        // The delete intent, sent when the notification is dismissed, marks the local record
        // "dismissed" and tells the server nothing.
        Map<String, String> dismissed = push();
        send(notification().deleteIntent);
        assertEquals("dismissed", database().findLoginRequest(id(dismissed)).readState());
        assertNull(outcome(dismissed));

        Map<String, String> rejected = push();
        // The content intent opens the list. Rejecting with a reason sends it along, giving
        // "rejected:hack".
        list = (PendingLoginListActivity) send(notification().contentIntent);
        assertEquals(id(rejected), row(list).readId());
        list.rejectWithReason(row(list), FailureKind.HACK);
        settle();
        assertEquals("rejected:hack", outcome(rejected));
        assertTrue(list.isFinishing());

        Map<String, String> plain = push();
        list = (PendingLoginListActivity) send(notification().contentIntent);
        // The row's deny button rejects without a reason.
        click(list, R.id.denyButton);
        assertEquals("rejected", outcome(plain));

        ((GuardianApplication) start.app).getComponent().appPreferences().setAppLockEnabled(true);
        // With app lock on, the notification carries no actions, so a request can only be answered
        // inside the app.
        push();
        assertNull(notification().actions);
    }

    @Test
    public void failuresShowTheirErrorAndALockedDatabaseAsksForTheUnlock() throws Exception {
        // The app is in the background before the failing pushes, so each screen here is opened
        // from the notification.
        start.background();
        Map<String, String> unknown = start.server.startLoginRequest(device(), "Firefox", "Linux", "Lisbon");
        // The server cannot match a replaced transaction token. Approving then shows the expired
        // message and turns the notification into a failed-login one.
        unknown.put("transaction_token", "unknown");
        push(unknown);
        PendingLoginListActivity list = (PendingLoginListActivity) send(notification().contentIntent);
        click(list, R.id.allowButton);
        assertEquals(list.getString(R.string.pending_login_list_request_expired), message(list));
        assertEquals(start.app.getString(R.string.login_request_notification_title_format_failed_login),
                notification().extras.getString(Notification.EXTRA_TITLE));

        Map<String, String> forged = start.server.startLoginRequest(device(), "Firefox", "Linux", "Lisbon");
        // A replaced challenge makes rejecting from the notification fail. The notification title
        // changes, the list then shows the request as expired, and the server records no outcome.
        forged.put("challenge", "forged");
        push(forged);
        send(notification().actions[0].actionIntent);
        assertEquals(start.app.getString(R.string.login_request_notification_title_format_failed_reject),
                notification().extras.getString(Notification.EXTRA_TITLE));
        list = (PendingLoginListActivity) send(notification().contentIntent);
        assertEquals(list.getString(R.string.pending_login_list_request_expired), message(list));
        assertNull(outcome(forged));

        Map<String, String> offline = push();
        // With the server shut down, approving shows the no-internet message instead.
        start.server.close();
        list = (PendingLoginListActivity) send(notification().contentIntent);
        click(list, R.id.allowButton);
        assertEquals(list.getString(R.string.pending_login_list_approve_failed_no_internet), message(list));

        // The process restarts, and the platform's keystore has lost the key that opens the database.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Deleting the keystore entry and rebuilding the component makes the app start as a new
        // process would, unable to open the database.
        keyStore.load(null);
        keyStore.deleteEntry("ANDROID_KEY_STORE_KEY_ALIAS");
        // Pushing the earlier request again now yields a notification asking for user action, and
        // opening it leads to the passphrase screen.
        ReflectionHelpers.setField(start.app, "component",
                DaggerAppComponent.builder().appModule(new AppModule(start.app)).build());
        push(offline);
        Notification pending = notification();
        assertEquals(start.app.getString(R.string.login_request_notification_user_action_required),
                pending.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(send(pending.contentIntent) instanceof RequirePassphraseActivity);
    }

    /** The server starts a login request for the enrolled device; the push service delivers it. */
    private Map<String, String> push() throws Exception {
        // Uses the same browser, OS and location for every push; only the failure cases change
        // fields in the returned map.
        return push(start.server.startLoginRequest(device(), "Chrome", "Android", "Lisbon"));
    }

    private Map<String, String> push(Map<String, String> data) throws Exception {
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        // onMessageReceived runs on a separate thread and is joined, so it has returned before
        // settle runs the main thread's work.
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("sender").setData(data).build()));
        thread.start();
        thread.join();
        settle();
        return data;
    }

    private Activity send(PendingIntent intent) throws Exception {
        intent.send();
        return settle();
    }

    private Activity click(Activity list, int button) throws Exception {
        RecyclerView rows = list.findViewById(R.id.pendingLoginRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        return settle();
    }

    private Activity settle() {
        return start.settle();
    }

    private app.account.Record row(PendingLoginListActivity list) {
        RecyclerView rows = list.findViewById(R.id.pendingLoginRecyclerView);
        // The adapter's first item is the request the list shows on top.
        return ((pendinglogin.PendingLoginRealmRecyclerViewAdapter) rows.getAdapter()).getItem(0);
    }

    private Notification notification() {
        List<Notification> all = shadowOf(start.app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The last notification in the shadow's list, or null when none is posted. Callers use
        // null to check that a notification was removed.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The text of the status sheet the list showed last. */
    private String message(Activity list) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must belong to this list activity, so a dialog left over from an earlier
        // screen cannot pass.
        assertSame(list, ((ContextWrapper) sheet.getContext()).getBaseContext());
        return ((TextView) sheet.findViewById(R.id.messageText)).getText().toString();
    }

    private String device() {
        return start.server.devices().get(0).id;
    }

    private static String id(Map<String, String> push) {
        // Builds the local record id from the host, the enrollment id and the transaction id,
        // matching the id of the list's row.
        return "127.0.0.1/" + push.get("enrollment_id") + "/" + push.get("transaction_id");
    }

    private String outcome(Map<String, String> push) {
        // The server's recorded result for this request's token; null means the server got no
        // answer.
        return start.server.outcome(push.get("transaction_token"));
    }

    private AccountDatabase database() {
        return ((GuardianApplication) start.app).getComponent().accountDatabase();
    }
}
