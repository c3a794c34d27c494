package settings;

import androidx.appcompat.app.AppCompatDelegate;

import com.auth0.guardian.R;

/**
 * Night mode options, each with its night mode value and the string resource of its preference value.
 */
public enum Theme {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.light_key),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.dark_key),
    /**
     * Both automatic modes share one preference value, so a stored preference cannot tell them
     * apart.
     */
    AUTO_FROM_Q(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.system_key),
    AUTO_LESS_Q(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, R.string.system_key);

    private final int nightMode;
    private final int preferenceValueRes;

    Theme(int nightMode, int preferenceValueRes) {
        this.nightMode = nightMode;
        this.preferenceValueRes = preferenceValueRes;
    }

    public int getPreferenceValueRes() {
        return preferenceValueRes;
    }
}
