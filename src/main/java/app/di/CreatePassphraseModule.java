/*
 * Supplies the create-passphrase presenter, bound to the activity this module was built with.
 */
package app.di;

import com.auth0.guardian.CreatePassphraseActivity;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.CreatePassphrasePresenter;
import crash.CrashReporter;
import passphrase.PassphraseGenerator;
import settings.KeyManager;

public class CreatePassphraseModule {
    private final CreatePassphraseActivity activity;

    public CreatePassphraseModule(CreatePassphraseActivity activity) {
        this.activity = activity;
    }

    /**
     * The held activity goes first. The constructor takes its other arguments in a different order
     * from this method's parameters, so match them by type when editing.
     */
    CreatePassphrasePresenter providePresenter(KeyStorage keyStorage, PassphraseGenerator passphraseGenerator,
                                               KeyManager keyManager, AccountDatabase accountDatabase,
                                               CrashReporter crashReporter) {
        return new CreatePassphrasePresenter(activity, passphraseGenerator, keyManager, crashReporter, keyStorage,
                accountDatabase);
    }
}
