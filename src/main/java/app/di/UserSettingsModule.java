/*
 * Holds a UserSettingsActivity and builds a SettingsPresenter for it from key storage, the
 * database, a KeyManager, a crash reporter and preferences passed in by the caller. Each call
 * creates a new presenter around the same activity.
 */
package app.di;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.ui.settings.UserSettingsActivity;
import app.keys.KeyStorage;
import settings.AppPreferences;
import settings.KeyManager;
import app.settings.SettingsPresenter;
import crash.CrashReporter;

public class UserSettingsModule {
    private final UserSettingsActivity activity;

    public UserSettingsModule(UserSettingsActivity activity) {
        this.activity = activity;
    }

    SettingsPresenter provideSettingsPresenter(KeyStorage keyStorage,
                                               AccountDatabase database,
                                               KeyManager keyManager,
                                               CrashReporter crashReporter,
                                               AppPreferences appPreferences) {
        // The activity goes first, then the arguments in parameter order. Keep the two lists
        // aligned when either changes.
        return new SettingsPresenter(activity, keyStorage,database,keyManager, crashReporter, appPreferences);
    }
}
