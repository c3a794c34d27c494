/*
 * Wraps the NotificationChannel constructor; the priority argument is used as the channel's
 * importance.
 */
package app.loginrequest;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    public static NotificationChannel createChannel(String channelId, CharSequence name, int priority) {
        return new NotificationChannel(channelId, name, priority);
    }
}
