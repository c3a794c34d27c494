// Stand-in for the Crashlytics logger that http.HttpGetRequest uses: writes through android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void info(String msg) {
        Log.i("FirebaseCrashlytics", msg);
    }
}
