/*
 * Supplies the require-passphrase presenter, bound to the activity this module holds.
 */
package app.di;

import com.auth0.guardian.RequirePassphraseActivity;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.RequirePassphrasePresenter;
import crash.CrashReporter;
import session.SessionHandler;
import settings.KeyManager;

public class RequirePassphraseModule {
    private final RequirePassphraseActivity activity;

    public RequirePassphraseModule(RequirePassphraseActivity activity) {
        this.activity = activity;
    }

    /**
     * The held activity goes first, then the five parameters in the order they are declared. The
     * presenter is therefore tied to the activity instance given to this module's constructor.
     */
    RequirePassphrasePresenter providePresenter(KeyStorage keyStorage, KeyManager keyManager,
                                                AccountDatabase accountDatabase, CrashReporter crashReporter,
                                                SessionHandler sessionHandler) {
        return new RequirePassphrasePresenter(activity, keyStorage, keyManager, accountDatabase, crashReporter,
                sessionHandler);
    }
}
