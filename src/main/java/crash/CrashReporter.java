/*
 * Every public method funnels into one of two private helpers, so the enabled check lives only
 * there, and a disabled reporter never touches the Crashlytics instance. Report-style calls pass
 * the throwable itself, so its type and stack trace are kept. Log-style calls pass one string: a
 * label, a colon and the throwable's toString. For example, logWarning on an IOException with
 * message "timeout" yields "W: java.io.IOException: timeout".
 */
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends errors to Crashlytics while crash reporting is allowed; the permission is fixed when the
 * reporter is built. "report" and "handle" calls record a non-fatal report; "log" calls only
 * leave a log line on the next report.
 */
public class CrashReporter {

    private final boolean enabled;
    private final FirebaseCrashlytics crashlytics;

    public CrashReporter(boolean enabled, FirebaseCrashlytics crashlytics) {
        this.enabled = enabled;
        this.crashlytics = crashlytics;
    }

    private void record(Throwable throwable) {
        if (enabled) {
            crashlytics.recordException(throwable);
        }
    }

    /**
     * The level argument is a free-form label, not a log priority: callers pass "E", "W",
     * "network" or "tenant info".
     */
    private void logMessage(String level, Throwable throwable) {
        if (enabled) {
            crashlytics.log(level + ": " + throwable);
        }
    }

    public void report(Throwable throwable) {
        record(throwable);
    }

    public void reportError(Throwable throwable) {
        record(throwable);
    }

    public void reportUnexpectedError(Throwable throwable) {
        record(throwable);
    }

    public void reportUnexpected(Throwable throwable) {
        record(throwable);
    }

    public void handleIllegalState(IllegalStateException exception) {
        record(exception);
    }

    public void handleError(Exception exception) {
        record(exception);
    }

    public void log(Throwable throwable) {
        logMessage("E", throwable);
    }

    public void logError(Throwable throwable) {
        logMessage("E", throwable);
    }

    public void logFailure(Throwable throwable) {
        logMessage("E", throwable);
    }

    public void logWarning(Throwable throwable) {
        logMessage("W", throwable);
    }

    public void logExpectedError(Throwable throwable) {
        logMessage("W", throwable);
    }

    public void logNetworkError(Throwable throwable) {
        logMessage("network", throwable);
    }

    public void logNetworkFailure(Throwable throwable) {
        logMessage("network", throwable);
    }

    /**
     * An IOException gets the same "network" label as logNetworkError, so the two can't be told
     * apart in the log.
     */
    public void logIoError(java.io.IOException exception) {
        logMessage("network", exception);
    }

    /**
     * Yields lines such as "tenant info: " followed by the throwable's toString.
     */
    public void logTenantInfoFailure(Throwable throwable) {
        logMessage("tenant info", throwable);
    }
}
