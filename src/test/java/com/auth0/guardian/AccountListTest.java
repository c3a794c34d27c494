/*
 * Drives the whole app under Robolectric through AppStart, with a tenant server and a TOTP account
 * enrolled from a decoded otpauth URI. The first test walks the account list: code display and
 * refresh, copy, swipe, edit, reorder across a restart, detail and delete. The second test sends
 * login requests while the app is in front and follows the pending list, the detail's latest login
 * and notification cancelling. Helpers find rows, read labels, recompute the expected code, and
 * send raw touch events to swipe and drag rows.
 */
package com.auth0.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.guardian.sdk.otp.utils.Base32;
import com.auth0.guardian.fcm.FcmListenerService;
import com.auth0.guardian.swipe_layout.SwipeRevealLayout;
import com.auth0.guardian.ui.AccountHeaderView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AccountListTest {

    /**
     * Base32 secret shared by the enrolled otpauth URI and totp(), so the test can compute the
     * code the row should show.
     */
    private static final String SECRET = "JBFHX9CSUMMI2IFV";

    @Test
    public void accountsAreListedCopiedEditedReorderedOpenedAndDeleted() throws Exception {
        try (AppStart app = AppStart.start()) {
            // Granted before the fab opens the enroll screen, which the test then drives through
            // its capture view.
            shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA);
            AccountListActivity list = (AccountListActivity) app.createPassphrase("correct horse battery staple");
            // The list's first permission request on arrival is the one for notifications.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
            list.binding.fab.performClick();
            ((EnrollActivity) app.settle()).getCaptureView()
                    .decoded("otpauth://totp/Acme:bob@example.com?secret=" + SECRET + "&issuer=Acme&period=2");
            // The URI sets period=2, so the code changes every 2 s and the test can watch it
            // change within a short wait.
            assertEquals(list, app.settle());

            // Each account with its header; the code account's code is its secret's for the period, and changes with it.
            assertEquals(Arrays.asList("Example", "Acme"), labels(list));
            // Row 1 is the Acme code account; row 0 is the server account from createPassphrase.
            TextView code = row(list, 1).findViewById(R.id.otpCodeView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The shown code is grouped with spaces, so they are removed before comparing digits.
            String shown = code.getText().toString().replace(" ", "");
            // The code may have been drawn in the period before this check, so the previous
            // period's code (one second earlier) is accepted as well as the current one.
            assertTrue(shown, Arrays.asList(totp(-1000), totp(0)).contains(shown));
            // totp and the shown code follow the wall clock, which the looper's fake time does not
            // move; a real 2 s sleep always crosses a 2 s boundary, and the idle that follows lets
            // the refresh redraw.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNotEquals(shown, code.getText().toString().replace(" ", ""));

            // A tap copies the code without spaces.
            row(list, 1).findViewById(R.id.clickableItem).performClick();
            ClipboardManager clipboard = app.app.getSystemService(ClipboardManager.class);
            assertEquals(code.getText().toString().replace(" ", ""), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // An open row stays open when it is bound again, and can still be swiped closed.
            swipe(list, 1, true);
            // Rebinding every row checks that the adapter keeps a row's open state instead of
            // resetting it.
            list.binding.content.accountRecyclerView.getAdapter().notifyDataSetChanged();
            app.settle();
            assertTrue(((SwipeRevealLayout) row(list, 1).findViewById(R.id.swipeRevealLayout)).isOpened());
            swipe(list, 1, false);

            // Swipe, then edit: label, icon and colour.
            swipe(list, 1);
            row(list, 1).findViewById(R.id.editButton).performClick();
            EditAccountActivity edit = (EditAccountActivity) app.settle();
            edit.binding.nameInput.setText("Work");
            // Icon position 3 maps to ic_account_icon_03, checked at the row's header image below.
            edit.binding.iconChooser.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemView).performClick();
            // Colour position 2 is compared with entry 2 of color_chooser_array below.
            edit.binding.colorChooser.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemView).performClick();
            shadowOf(edit).clickMenuItem(R.id.action_save);
            assertEquals(list, app.settle());
            assertEquals(Arrays.asList("Example", "Work"), labels(list));
            ImageView icon = row(list, 1).findViewById(R.id.ui_account_header_view_image);
            assertEquals(R.drawable.ic_account_icon_03, shadowOf(icon.getDrawable()).getCreatedFromResId());
            View colour = row(list, 1).findViewById(R.id.ui_account_header_view_color);
            assertEquals(list.getResources().getIntArray(R.array.color_chooser_array)[2], ((ColorDrawable) colour.getBackground()).getColor());

            // Dragging reorders, and the order stays after a restart.
            drag(list, 1, 0);
            app.settle();
            assertEquals(Arrays.asList("Work", "Example"), labels(list));
            app.back();
            list = (AccountListActivity) app.launch();
            assertEquals(Arrays.asList("Work", "Example"), labels(list));

            // A server account's tap opens its detail.
            row(list, 1).findViewById(R.id.clickableItem).performClick();
            AccountDetailActivity detail = (AccountDetailActivity) app.settle();
            assertEquals("Example", ((AccountHeaderView) detail.findViewById(R.id.accountHeader)).getLabel());
            assertEquals(list, app.back());

            // Swipe, then delete.
            swipe(list, 0);
            row(list, 0).findViewById(R.id.deleteButton).performClick();
            app.settle();
            assertEquals(Arrays.asList("Example"), labels(list));

            // Editing only the label of an account with no colour chosen keeps its default colour.
            swipe(list, 0);
            row(list, 0).findViewById(R.id.editButton).performClick();
            edit = (EditAccountActivity) app.settle();
            edit.binding.nameInput.setText("Home");
            shadowOf(edit).clickMenuItem(R.id.action_save);
            assertEquals(list, app.settle());
            assertEquals(Arrays.asList("Home"), labels(list));
            colour = row(list, 0).findViewById(R.id.ui_account_header_view_color);
            // No colour was picked, so the header keeps color_tab_mark rather than a chooser
            // colour.
            assertEquals(list.getColor(R.color.color_tab_mark), ((ColorDrawable) colour.getBackground()).getColor());
        }
    }

    @Test
    public void inFrontARequestOpensThePendingListTheDetailShowsTheLatestApprovalAndDeletingCancelsRequests() throws Exception {
        try (AppStart app = AppStart.start()) {
            AccountListActivity list = (AccountListActivity) app.createPassphrase("correct horse battery staple");
            // With the list in front the push opens the pending list itself, with the Paris
            // request at position 0.
            Map<String, String> approved = push(app, "Paris");
            PendingLoginListActivity pending = (PendingLoginListActivity) app.current();
            RecyclerView requests = pending.findViewById(R.id.pendingLoginRecyclerView);
            requests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.allowButton).performClick();
            app.settle();
            // The server records the allow under the request's transaction token; the pending list
            // then closes back onto the same list.
            assertEquals("approved", app.server.outcome(approved.get("transaction_token")));
            assertEquals(list, app.current());

            row(list, 0).findViewById(R.id.clickableItem).performClick();
            AccountDetailActivity detail = (AccountDetailActivity) app.settle();
            View location = detail.findViewById(R.id.latestLogin).findViewById(R.id.locationDetailView);
            assertEquals("Paris", ((TextView) location.findViewById(R.id.ui_item_detail_view_base_detail)).getText().toString());
            app.back();

            // A second request, left unanswered by backing out, keeps one notification showing.
            push(app, "Rome");
            assertTrue(app.current() instanceof PendingLoginListActivity);
            app.back();
            NotificationManager notifications = app.app.getSystemService(NotificationManager.class);
            assertEquals(1, shadowOf(notifications).size());
            swipe(list, 0);
            row(list, 0).findViewById(R.id.deleteButton).performClick();
            app.settle();
            // Deleting the only account clears its notification and empties the list.
            assertEquals(0, shadowOf(notifications).size());
            assertEquals(0, list.binding.content.accountRecyclerView.getAdapter().getItemCount());
        }
    }

    /** The server starts a login request for the enrolled device; the push service delivers it. */
    private static Map<String, String> push(AppStart app, String location) throws Exception {
        // The enrolled account's device is the server's first; the returned map is the push data,
        // holding the transaction token.
        Map<String, String> data = app.server.startLoginRequest(app.server.devices().get(0).id, "Chrome", "Android", location);
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        // The service handles the message on a thread other than the main one, and the join makes
        // it finish before settle opens the screen it starts.
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("sender").setData(data).build()));
        thread.start();
        thread.join();
        app.settle();
        return data;
    }

    /** RFC 6238 with HMAC-SHA1, 6 digits and a 2 s period, at now + offset. */
    private static String totp(long offsetMillis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Base32.decode(SECRET), "HmacSHA1"));
        // Counter is the 2 s step count of the offset time, written as 8 big-endian bytes.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong((System.currentTimeMillis() + offsetMillis) / 2000).array());
        // The low 4 bits of the last of SHA-1's 20 bytes pick an offset from 0 to 15; the 4 bytes
        // there, with the sign bit cleared, form the value.
        int offset = hash[19] & 0xf;
        int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
        // Keeps the value's low six digits, zero-padded; a value of 1234 gives "001234".
        return String.format("%06d", binary % 1000000);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so every row used must
     * be on screen.
     */
    private static View row(AccountListActivity list, int position) {
        return list.binding.content.accountRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Header labels in adapter order; every row must be laid out, as row requires.
     */
    private static List<String> labels(AccountListActivity list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.binding.content.accountRecyclerView.getAdapter().getItemCount(); i++) {
            labels.add(((AccountHeaderView) row(list, i).findViewById(R.id.accountHeaderView)).getLabel());
        }
        return labels;
    }

    private static void swipe(AccountListActivity list, int position) {
        swipe(list, position, true);
    }

    /** A finger moves the row to the left (to open it) or to the right (to close it) and lifts. */
    private static void swipe(AccountListActivity list, int position, boolean open) {
        RecyclerView recycler = list.binding.content.accountRecyclerView;
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 5 px inside the edge the finger moves away from: the right edge to open, the left
        // edge to close.
        float start = open ? row.getRight() - 5 : row.getLeft() + 5;
        // Ten moves of width/12 carry the finger 10/12 of the row; with a width of 1200 the finger
        // goes from 1195 to 195 when opening.
        float step = (open ? -1 : 1) * row.getWidth() / 12f;
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start, y, 0));
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, start + i * step, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, start + 10 * step, y, 0));
        // Lets the row's settle animation finish before its state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(open, ((SwipeRevealLayout) row.findViewById(R.id.swipeRevealLayout)).isOpened());
    }

    /** A long press on the row, then the finger moves it to the other row's place and lifts. */
    private static void drag(AccountListActivity list, int from, int to) {
        RecyclerView recycler = list.binding.content.accountRecyclerView;
        View row = row(list, from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Aims at the top of row to when moving up and at its bottom when moving down; with 100 px
        // rows, dragging row 1 (top 100) to row 0 gives y 150 to target 0.
        float target = row(list, to).getTop() + row.getHeight() / 2f + (to < from ? -row.getHeight() / 2f : row.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Runs past the long-press timeout so the press turns into a drag before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Read again because idling moved the looper's clock, and the moves must come later than
        // the press.
        long now = SystemClock.uptimeMillis();
        // The list takes the gesture over at the first move and follows the finger from the next.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, now + 10, MotionEvent.ACTION_MOVE, x, target, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, now + 20, MotionEvent.ACTION_UP, x, target, 0));
    }
}
