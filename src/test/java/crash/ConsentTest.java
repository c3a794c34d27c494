/*
 * Robolectric tests that the crash reporter and the analytics tracker send only while the
 * analytics preference is on, counting what reaches Firebase by log lines under the
 * FirebaseCrashlytics and FirebaseAnalytics tags.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import settings.AppPreferences;

/** Nothing reaches Firebase while the user has not allowed it in the settings (feedback_analytics). */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    private CrashReporter reportAll() {
        // Built fresh on each call, so it gets the crash-reporting preference as it stands after
        // the flag was just set.
        CrashReporter reporter = new CrashReporter(preferences.getCrashReportingPreference(), FirebaseCrashlytics.getInstance());
        // Four calls, one for each kind of report; when allowed, each is expected to write one log
        // line.
        reporter.report(new IllegalStateException("report"));
        reporter.reportError(new Exception("error"));
        reporter.logIoError(new IOException("io"));
        reporter.logWarning(new Exception("warning"));
        return reporter;
    }

    @Test
    public void crashReporterSendsOnlyWhileAllowed() {
        preferences.setAnalyticsEnabled(false);
        ShadowLog.clear(); // the application's start sets the user id
        reportAll();
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        preferences.setAnalyticsEnabled(true);
        reportAll();
        // The log is not cleared between the two runs, so all four lines come from the run made
        // while allowed.
        assertEquals(4, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }

    @Test
    public void trackerFollowsTheAnalyticsSwitchAtOnce() {
        Analytics tracker = new Analytics(preferences, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        preferences.setAnalyticsEnabled(false);
        tracker.track(AnalyticsEvent.STARTED_SCAN);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        preferences.setAnalyticsEnabled(true);
        tracker.track(AnalyticsEvent.COMPLETED_ENROLL);
        // Only the event tracked after the switch turned on is logged, and the switch takes effect
        // on the same tracker without building a new one.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("completed_enroll"));
    }
}
