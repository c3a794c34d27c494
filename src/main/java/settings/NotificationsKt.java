package settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class NotificationsKt {
    public static boolean areNotificationsEnabled(Context context) {
        // The notification permission only has to be granted at runtime from API 33 on
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestIfNeeded(Activity activity, boolean askNotifications) {
        // A request is made only when the permission is missing and askNotifications is true;
        // otherwise nothing happens.
        if (!areNotificationsEnabled(activity) && askNotifications) {
            requestPermission(activity);
        }
    }

    public static void requestPermission(Activity activity) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 1001.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
    }
}
