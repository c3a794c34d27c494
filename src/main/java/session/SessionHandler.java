package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import settings.AppPreferences;

/**
 * The app-lock session. A process starts locked; an unlock (passphrase or unlock screen) or a
 * start that needs none opens the session, and it locks again once no activity of the app is
 * visible while app lock is on.
 */
public class SessionHandler implements Application.ActivityLifecycleCallbacks {

    private final AppPreferences preferences;
    private boolean locked = true;
    private int startedActivities;

    public SessionHandler(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void startSession() {
        locked = false;
    }

    /**
     * True while an unlock is still needed.
     */
    public boolean isLocked() {
        return locked;
    }

    public void dismissLock() {
        startSession();
    }

    public void unlock() {
        startSession();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && preferences.isAppLockEnabled()) {
            locked = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
