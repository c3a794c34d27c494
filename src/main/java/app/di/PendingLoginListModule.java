/*
 * Holds the PendingLoginListActivity and builds a PendingLoginListHandler from it plus the event
 * bus wrapper, key storage, account database and crash reporter.
 */
package app.di;

import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import crash.CrashReporter;
import com.auth0.guardian.PendingLoginListActivity;
import com.auth0.guardian.PendingLoginListHandler;
import com.auth0.guardian.db.AccountDatabase;

public class PendingLoginListModule {

    private final PendingLoginListActivity activity;

    public PendingLoginListModule(PendingLoginListActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new handler per call, placing the stored activity first, ahead of the four caller
     * values.
     */
    PendingLoginListHandler providePendingLoginPresenter(EventBusWrapper eventBus,
                                                         KeyStorage keyStorage,
                                                         AccountDatabase accountDatabase,
                                                         CrashReporter crashReporter) {
        return new PendingLoginListHandler(activity, eventBus, keyStorage, accountDatabase, crashReporter);
    }
}
