/*
 * Keeps the EditAccountActivity and builds that screen's presenter from it plus key storage,
 * account database and crash reporter.
 */
package app.di;

import app.keys.KeyStorage;
import crash.CrashReporter;
import com.auth0.guardian.EditAccountActivity;
import com.auth0.guardian.EditAccountPresenter;
import com.auth0.guardian.db.AccountDatabase;

public class EditAccountModule {

    private final EditAccountActivity activity;

    public EditAccountModule(EditAccountActivity activity) {
        this.activity = activity;
    }

    EditAccountPresenter provideEditAccountPresenter(KeyStorage keyStorage,
                                                     AccountDatabase accountDatabase,
                                                     CrashReporter crashReporter) {
        // Each call creates a new presenter bound to the same stored activity.
        return new EditAccountPresenter(activity, keyStorage, accountDatabase, crashReporter);
    }
}
