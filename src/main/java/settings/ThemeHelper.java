package settings;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Forces night mode on a screen that asks for it, whatever the app-wide theme.
 */
public class ThemeHelper {

    public static void applyNightModeIfNeeded(Activity activity, boolean nightModeEnabled) {
        if (nightModeEnabled) {
            ((AppCompatActivity) activity).getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
