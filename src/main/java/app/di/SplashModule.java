/*
 * Holds a SplashActivity and builds a SplashPresenter for it from five dependencies passed in by
 * the caller. Each call makes a new presenter around the same activity.
 */
package app.di;

import session.SessionHandler;
import com.auth0.guardian.SplashActivity;
import com.auth0.guardian.SplashPresenter;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import settings.AppPreferences;
import crash.CrashReporter;

public class SplashModule {
    private final SplashActivity activity;

    public SplashModule(SplashActivity activity) {
        this.activity = activity;
    }
    SplashPresenter provideSplash(AppPreferences appPreferences,
                                  KeyStorage keyStorage,
                                  AccountDatabase database,
                                  CrashReporter crashReporter,
                                  SessionHandler sessionHandler) {
        // Arguments follow the parameter order; the activity is added first.
        return new SplashPresenter(activity, appPreferences, keyStorage, database, crashReporter, sessionHandler);
    }
}
