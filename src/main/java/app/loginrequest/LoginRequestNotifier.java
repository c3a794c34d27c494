/*
 * Builds and posts the Android notifications for login requests. These cover new requests with
 * optional approve and reject actions, pending requests that could not be stored, and failed
 * approve or reject attempts. Each notification goes to a channel whose id is the string form of
 * the user's ringtone URI; createNotificationChannel registers that channel on Android O and
 * later. Notifications are keyed by the hash of the request id, so cancel finds the one a show
 * method posted. Posting first clears all of the app's notifications, so after each post only the
 * newest one remains.
 */
package app.loginrequest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.account.Record;
import app.res2.GuardianIntents;
import settings.AppPreferences;
import com.auth0.guardian.LoginRequestHandlerActivity;
import com.auth0.guardian.R;
import com.auth0.guardian.loginrequest.LoginRequestBroadcastReceiver;
import com.auth0.guardian.ui.NotificationFields;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class LoginRequestNotifier {

    /**
     * Android vibration pattern in milliseconds: wait 0 before starting, then vibrate for 300.
     */
    private static final long[] VIBRATION_PATTERN = {0, 300};

    private final Context context;
    private final AppPreferences preferences;

    public LoginRequestNotifier(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Returns immediately below Android O, where notification channels do not exist.
     */
    public static void createNotificationChannel(Context context, Uri defaultSoundUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence name = context.getString(R.string.login_request_notification_channel_name);
        String description = context.getString(R.string.login_request_notification_channel_description);
        // Using the sound URI as the id gives each ringtone its own channel. buildNotification and
        // showPendingNotification derive the id from the same preference, so they reach this
        // channel only while the stored ringtone matches the URI passed here.
        String channelId = defaultSoundUri.toString();

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        List<NotificationChannel> channels = notificationManager.getNotificationChannels();

        // Clean up old channels
        for (NotificationChannel channel : channels) {
            String id = channel.getId();
            if (!id.equals(channelId)) {
                notificationManager.deleteNotificationChannel(channel.getId());
            }
        }

        NotificationChannel channel = NotificationChannels.createChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription(description);
        channel.setSound(defaultSoundUri, audioAttributes);

        // Register the channel with the system; you can't change the importance or other notification behaviors after this
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Shared base for request and failure notifications. Tapping opens LoginRequestHandlerActivity
     * with the request id, action and failure kind, and swiping away fires a dismiss broadcast for
     * the same id. When userInitiated is false the notification gets maximum priority, and
     * vibration too if the preference is on; when true it gets default priority.
     */
    private NotificationCompat.Builder buildNotification(Record record, String title, String action, String failureKind, boolean userInitiated) {
        String id = record.readId();
        // The view intent passes null for the extras bundle, unlike showPendingNotification, which
        // forwards the raw push extras.
        Intent viewIntent = LoginRequestHandlerActivity.createIntent(context, id, action, failureKind, null);
        final int flag = pendingIntentFlags();

        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, 0, viewIntent, flag);

        Intent dismissIntent = GuardianIntents.dismissIntent(context, LoginRequestBroadcastReceiver.class, id, true);
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, flag);

        NotificationFields accountNotificationFields = new NotificationFields(context, record);

        Uri ringtoneUri = preferences.getNotificationRingtoneUri();
        String channelId = ringtoneUri.toString();

        NotificationCompat.Builder builder = newBuilder(context, channelId)
                .setSmallIcon(R.drawable.auth0_notification)
                .setColor(Color.BLACK)
                .setContentTitle(title)
                .setAutoCancel(false)
                .setContentIntent(viewPendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setPriority(userInitiated ? Notification.PRIORITY_DEFAULT : Notification.PRIORITY_MAX)
                .setSound(ringtoneUri)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        // The avatar is loaded only when the account has an image URL. It is scaled down and
        // center-cropped to the platform's large-icon size. An IOException is printed and leaves
        // the notification without a large icon.
        if (accountNotificationFields.getImageUrl() != null) {
            try {
                int avatarWidth = context.getResources()
                        .getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
                int avatarHeight = context.getResources()
                        .getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
                // get() loads the image synchronously, blocking the calling thread until the
                // download finishes or fails.
                Bitmap avatarImage = com.squareup.picasso.Picasso.with(context)
                        .load(accountNotificationFields.getImageUrl())
                        .resize(avatarWidth, avatarHeight)
                        .centerCrop()
                        .onlyScaleDown()
                        .get();
                builder.setLargeIcon(avatarImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The ringtone was already set on the builder above, so user-initiated notifications keep
        // that sound and differ only in priority and the absence of vibration.
        if (!userInitiated) {
            builder.setSound(preferences.getNotificationRingtoneUri());
            if (preferences.isNotificationVibrateEnabled()) {
                builder.setVibrate(VIBRATION_PATTERN);
            }
        }

        return builder;
    }

    /**
     * The id is the hash of the request id, so two requests with colliding hashes share one slot.
     * cancel depends on this same mapping.
     */
    private int notificationId(String requestId) {
        return requestId.hashCode();
    }

    private int requestNotificationId(Record record) {
        return notificationId(record.readId());
    }

    private int pendingIntentFlags() {
        // Android 12 (S) requires a mutability flag, so FLAG_IMMUTABLE is added there. All
        // versions use FLAG_UPDATE_CURRENT so a matching PendingIntent takes the new extras.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private static NotificationCompat.Builder newBuilder(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Cancelling everything before notify means an older request or failure notification is
     * replaced rather than stacked. The id is the request id's hash, the same mapping cancel uses.
     */
    private void postNotification(String requestId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        manager.notify(notificationId(requestId), notification);
    }

    private void postForRequest(Record record, Notification notification) {
        postNotification(record.readId(), notification);
    }

    /**
     * Finds the notification through the same hash of the record's id used when posting; a
     * notification posted under a different id is left untouched.
     */
    public void cancel(Record record) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(requestNotificationId(record));
    }

    /**
     * Used when the request could not be stored. The open intent carries the original push extras
     * and no failure kind, and the shown time is the given expiration. Priority is always maximum,
     * with the ringtone always set and vibration added when the preference allows.
     */
    public void showPendingNotification(String requestId, Date expiration, Bundle extras) {
        Intent intent = LoginRequestHandlerActivity.createIntent(
                context,
                requestId,
                "com.auth0.guardian.ACTION_OPEN",
                null,
                extras
        );

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags());

        Uri ringtoneUri = preferences.getNotificationRingtoneUri();
        String channelId = ringtoneUri.toString();

        NotificationCompat.Builder builder = newBuilder(context, channelId)
                .setSmallIcon(R.drawable.auth0_notification)
                .setColor(Color.BLACK)
                .setContentTitle(context.getString(R.string.login_request_notification_title))
                .setContentText(context.getString(R.string.login_request_notification_user_action_required))
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setWhen(expiration.getTime());

        builder.setSound(ringtoneUri);

        if (preferences.isNotificationVibrateEnabled()) {
            builder.setVibrate(VIBRATION_PATTERN);
        }

        postNotification(requestId, builder.build());
    }

    public void showPendingRequest(Record record, Bundle extras) {
        // The record's date is passed as the expiration, so it becomes the notification time.
        showPendingNotification(record.readId(), record.readDate(), extras);
    }

    /**
     * Shows a generic failure notification, based on the given action
     *
     * @param record      the record that failed to be approved or rejected
     * @param action      the action that failed
     * @param failureKind the kind of failure that occurred
     */
    public void showFailedNotification(Record record, String action, String failureKind, boolean userInitiated) {
        String title;

        // Any action other than ACTION_REJECT, including approve, gets the failed-login title.
        if ("com.auth0.guardian.ACTION_REJECT".equals(action)) {
            title = context.getString(R.string.login_request_notification_title_format_failed_reject);
        } else {
            title = context.getString(R.string.login_request_notification_title_format_failed_login);
        }

        NotificationFields accountNotificationFields = new NotificationFields(context, record);

        // A user-initiated failure gets default priority and no vibration.
        postForRequest(record, buildNotification(record, title, action, failureKind, userInitiated)
                .setContentText(accountNotificationFields.getText())
                .build());
    }

    /**
     * Shows nothing when the new-login notification preference is off, and the record is simply
     * left stored.
     */
    public void showLoginRequest(Record record, boolean userInitiated) {
        if (!preferences.isNotificationsNewLoginEnabled()) {
            return;
        }

        NotificationCompat.Builder builder = buildNotification(
                record,
                context.getString(R.string.login_request_notification_title),
                "com.auth0.guardian.ACTION_OPEN",
                null,
                userInitiated
        );

        // The notification time is the request's own date, not the time of posting.
        builder.setWhen(record.readDate().getTime());

        NotificationFields accountNotificationFields = new NotificationFields(context, record);
        String longText = String.format(
                context.getString(R.string.login_request_notification_text_format_details),
                accountNotificationFields.getAccountName(false),
                accountNotificationFields.getDetails()
        );
        // The collapsed text and the expanded big text are both the account text. The account-name
        // and details string appears only as the summary line.
        builder.setContentText(accountNotificationFields.getText());
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle(context.getString(R.string.login_request_notification_title))
                .bigText(accountNotificationFields.getText())
                .setSummaryText(longText)
        );

        // Approve and reject buttons are added only when app lock is off. With app lock on, the
        // content intent is the only way to act on the request.
        if (!preferences.isAppLockEnabled()) {
            final String id = record.readId();

            // The reject action carries a null reason. Both actions open
            // LoginRequestHandlerActivity for the same request id with the same flags.
            Intent rejectIntent = GuardianIntents.rejectIntent(context, LoginRequestHandlerActivity.class, id, null, true);
            final int flag = pendingIntentFlags();
            PendingIntent rejectPendingIntent = PendingIntent.getActivity(context, 0, rejectIntent, flag);

            Intent approveIntent = GuardianIntents.approveIntent(context, LoginRequestHandlerActivity.class, id, true);
            PendingIntent approvePendingIntent = PendingIntent.getActivity(context, 0, approveIntent, flag);

            builder.addAction(R.drawable.ic_cancel_24dp, context.getString(R.string.login_request_notification_reject_text), rejectPendingIntent);
            builder.addAction(R.drawable.ic_check_24dp, context.getString(R.string.login_request_notification_approve_text), approvePendingIntent);
        }

        postForRequest(record, builder.build());
    }
}
