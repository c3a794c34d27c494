package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import settings.AppPreferences;

import java.util.Locale;

/**
 * Logs user actions to Firebase Analytics. The analytics preference is read on every event, so
 * switching it off in the settings stops logging at once.
 */
public class Analytics {

    private final AppPreferences preferences;
    private final FirebaseAnalytics firebaseAnalytics;

    public Analytics(AppPreferences preferences, FirebaseAnalytics firebaseAnalytics) {
        this.preferences = preferences;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void track(AnalyticsEvent event) {
        if (preferences.isAnalyticsEnabled()) {
            firebaseAnalytics.logEvent(event.name().toLowerCase(Locale.ROOT), null);
        }
    }
}
