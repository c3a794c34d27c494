/*
 * Stores and reads the app's user settings through the Preferences store: notifications, analytics
 * consent, app and biometric lock, device name, push token, language and night mode. Most keys
 * come from string resources. applyDefaults is the startup path: on a first run, detected by
 * having no stored language, it writes the default settings, then applies night mode and locale.
 * applyLocale picks and stores a supported language from the device locale when none is stored,
 * and applyLanguage turns the stored code into a Locale and pushes it into the activity's
 * resources. Getters supply their own fallback when a key is absent.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;

import app.language.Language;
import preference.Preferences;

import com.auth0.guardian.R;

import java.util.Locale;

public class AppPreferences {

    private Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Chooses the language code to store for a device locale. French with country CA maps to FR_CA
     * first. Otherwise the first Language, in the given order, whose code contains the device's
     * language code wins, and EN is used if none matches.
     */
    private String findSupportedLanguage(Language[] supportedLocales, Locale deviceLocale) {
        if (deviceLocale.getLanguage().equals("fr") && deviceLocale.getCountry().equals("CA")) {
            return Language.FR_CA.getCode();
        }

        // Because this is a substring test that stops at the first hit, the order of
        // supportedLocales decides between codes that share a language.
        for (Language language : supportedLocales) {
            if (language.getCode().contains(deviceLocale.getLanguage())) {
                return language.getCode();
            }
        }

        return Language.EN.getCode();
    }

    /**
     * Written only on a first run, from applyDefaults; the ringtone default matches the fallback
     * in getNotificationRingtone.
     */
    private void setDefaultPreferences() {
        Preferences.get(context).edit()
                .putBoolean(context.getString(R.string.notifications_new_login), true)
                .putString(context.getString(R.string.notifications_new_login_ringtone), "content://settings/system/notification_sound")
                .putBoolean(context.getString(R.string.notifications_new_login_vibrate), false)
                .putBoolean(context.getString(R.string.feedback_analytics), true)
                .putBoolean(context.getString(R.string.app_lock_enabled), false)
                .putBoolean(context.getString(R.string.app_biometric_lock_enabled), false)
                .apply();
    }


    public void setDeviceName(String deviceName) {
        Preferences.get(context).edit().putString("general_device_name", deviceName).apply();
    }

    /**
     * Read back by getGcmToken, which returns null until a token has been set.
     */
    public void setGcmToken(String token) {
        Preferences.get(context).edit().putString("GCM_TOKEN", token).apply();
    }

    /**
     * Updates the value of the stored preference associated with the app's {@link Locale}
     *
     * @param languageChanged boolean that indicates if the app's language has changed or not
     */
    public void setLanguageChanged(boolean languageChanged) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.language_changed_key), languageChanged).apply();
    }

    /**
     * A null language means the stored one is used, so a language must already be stored, as
     * applyLocale ensures before calling this.
     */
    public void applyLanguage(Activity activity, String language) {
        Locale locale;
        if (language == null) {
            language = getCurrentLanguage();
        }

        // The code is split on underscores: "pt_BR" gives Locale("pt", "BR"), and a single part
        // gives a language-only Locale. Three or more parts leave locale null, so nothing is
        // changed.
        String[] parts = language.split("_");
        if (parts.length == 1) {
            locale = new Locale(parts[0]);
        } else if (parts.length == 2) {
            locale = new Locale(parts[0], parts[1]);
        } else {
            locale = null;
        }

        if (locale != null) {
            // Both the JVM default locale and the activity's resource configuration are updated,
            // so later lookups through either one use the new language.
            Locale.setDefault(locale);
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public void setAppLockEnabled(boolean enabled) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.app_lock_enabled), enabled).apply();
    }

    public void setNotificationsNewLogin(boolean enabled) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.notifications_new_login), enabled).apply();
    }

    public void setPassphraseHandlingAvailable(boolean enabled) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.passphrase_handling_available_key), enabled).apply();
    }

    public void setNotificationRingtone(String ringtonePath) {
        Preferences.get(context).edit().putString(context.getString(R.string.notifications_new_login_ringtone), ringtonePath).apply();
    }

    public void setNotificationVibrate(boolean enabled) {
    	Preferences.get(context).edit().putBoolean(context.getString(R.string.notifications_new_login_vibrate), enabled).apply();
    }

    /**
     * Reads true when nothing is stored, while the first-run defaults store false.
     */
    public boolean isNotificationVibrateEnabled() {
        return Preferences.get(context).getBoolean(context.getString(R.string.notifications_new_login_vibrate), true);
    }

    public boolean isAnalyticsEnabled() {
        return Preferences.get(context).getBoolean(context.getString(R.string.feedback_analytics), true);
    }

    /**
     * Crash reports are sent under the same consent as analytics.
     */
    public boolean getCrashReportingPreference() {
        return isAnalyticsEnabled();
    }

    public void setAnalyticsEnabled(boolean enabled) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.feedback_analytics), enabled).apply();
    }

    /**
     * Updates the value of the stored preference associated with the app's {@link Theme}
     *
     * @param nightMode Value of the theme to be stored
     */
    public void setNightMode(String nightMode) {
        Preferences.get(context).edit().putString(context.getString(R.string.current_night_mode_key), nightMode).apply();
    }

    public void setThemeChangeInProgress(boolean themeChangeInProgress) {
        Preferences.get(context).edit().putBoolean(context.getString(R.string.change_theme_in_progress_key), themeChangeInProgress).apply();
    }

    /**
     * Applies the {@link Theme} stored in the app's preferences as the default night mode.
     * If the stored preference is null, the system setting is stored instead.
     *
     * @param activity target activity.
     */
    public void applyNightMode(Activity activity) {
        // When nothing is stored, the system value is saved but setDefaultNightMode is not called
        // on this pass, so the mode takes effect on a later call.
        if (getNightMode() == null) {
            setNightMode(context.getString(R.string.system));
        } else {
            String currentNight = getNightMode();
            // The stored string is compared with the dark and light preference strings; any other
            // value follows the system setting.
            if (context.getString(Theme.DARK.getPreferenceValueRes()).equals(currentNight)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (context.getString(Theme.LIGHT.getPreferenceValueRes()).equals(currentNight)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }

    }

    /**
     * Applies {@link Language} stored in the app's preferences to provided {@link Activity}
     *
     * @param activity target activity.
     */
    public void applyLocale(Activity activity) {
        // The detected language is stored first so that applyLanguage(activity, null) can read it
        // back; setCurrentLanguage also raises the language-changed flag.
        if (getCurrentLanguage() == null) {
            setCurrentLanguage(findSupportedLanguage(Language.values(), Locale.getDefault()));
        }
        applyLanguage(activity, null);
    }

    public void applyDefaults(Activity activity) {
        // A missing language marks a first run. This check must come before applyLocale, which
        // stores a language and would hide the first run.
        if (getCurrentLanguage() == null) {
            setDefaultPreferences();
        }

        applyNightMode(activity);
        applyLocale(activity);
    }

    public void disableBiometricLock() {
        Preferences.get(context).edit()
                .putBoolean(context.getString(R.string.app_biometric_lock_enabled), false)
                .putString("app_biometric_lock_value", null)
                .apply();
    }

    /**
     * The encoded IV is kept under a fixed key next to the enabled flag and is read back by
     * getBiometricLockValue; disableBiometricLock writes null there.
     */
    public void enableBiometricLock(String encodedIv) {
        Preferences.get(context).edit()
                .putBoolean(context.getString(R.string.app_biometric_lock_enabled), true)
                .putString("app_biometric_lock_value", encodedIv)
                .apply();
    }

    public String getBiometricLockValue() {
        return Preferences.get(context).getString("app_biometric_lock_value", null);
    }


    /**
     * Returns null until a language is stored; applyDefaults and applyLocale treat null as not yet
     * chosen.
     */
    public String getCurrentLanguage() {
        return Preferences.get(context).getString(context.getString(R.string.current_language_key), null);
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Crash reports are tied to this device's Android id.
     */
    public String getUserId() {
        return getAndroidId();
    }

    public String getDeviceName() {
        // Falls back to the device model when no name has been set.
        return Preferences.get(context).getString("general_device_name", Build.MODEL);
    }

    public String getGcmToken() {
        return Preferences.get(context).getString("GCM_TOKEN", null);
    }

    /**
     * A stored path is parsed as given; with none stored, the system's default notification sound
     * URI is returned.
     */
    public Uri getNotificationRingtoneUri() {
        String ringtonePath = Preferences.get(context).getString(context.getString(R.string.notifications_new_login_ringtone), null);
        if (ringtonePath != null) {
            new StringBuilder().append("Returning ringtone: ").append(ringtonePath);
            return Uri.parse(ringtonePath);
        }

        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public String getNotificationRingtone() {
        return Preferences.get(context).getString(context.getString(R.string.notifications_new_login_ringtone), "content://settings/system/notification_sound");
    }

    public String getNightMode() {
        return Preferences.get(context).getString(context.getString(R.string.current_night_mode_key), null);
    }

    /**
     * The biometric lock, app lock, theme-change and language-changed flags all read false when
     * unset, while new-login notifications and analytics read true.
     */
    public boolean isBiometricLockEnabled() {
        return Preferences.get(context).getBoolean(context.getString(R.string.app_biometric_lock_enabled), false);
    }

    public boolean isThemeChangeInProgress() {
        return Preferences.get(context).getBoolean(context.getString(R.string.change_theme_in_progress_key), false);
    }

    public boolean isLanguageChanged() {
        return Preferences.get(context).getBoolean(context.getString(R.string.language_changed_key), false);
    }

    public boolean isAppLockEnabled() {
        return Preferences.get(context).getBoolean(context.getString(R.string.app_lock_enabled), false);
    }

    public boolean isPassphraseHandlingAvailable() {
        return Preferences.get(context).getBoolean(context.getString(R.string.passphrase_handling_available_key), false);
    }

    public boolean isNotificationsNewLoginEnabled() {
        return Preferences.get(context).getBoolean(context.getString(R.string.notifications_new_login), true);
    }

    /**
     * Every language write also sets the language-changed flag to true; it is cleared only through
     * setLanguageChanged(false).
     */
    public void setCurrentLanguage(String language) {
        Preferences.get(context).edit().putString(context.getString(R.string.current_language_key), language).apply();
        setLanguageChanged(true);
    }

}
