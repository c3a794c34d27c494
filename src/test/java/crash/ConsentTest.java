package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

/** Nothing reaches Firebase while the user has not allowed it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static void reportAll(CrashReporter reporter) {
        reporter.report(new IllegalStateException("report"));
        reporter.reportError(new Exception("error"));
        reporter.handleIoError(new IOException("io"));
        reporter.logWarning(new Exception("warning"));
    }

    @Test
    public void crashReporterSendsOnlyWhileAllowed() {
        reportAll(new CrashReporter(false, FirebaseCrashlytics.getInstance()));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        reportAll(new CrashReporter(true, FirebaseCrashlytics.getInstance()));
        assertEquals(4, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }
}
