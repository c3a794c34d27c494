package app.settings;

import app.keys.KeyStorage;
import crash.CrashReporter;

import com.auth0.guardian.PassphraseGateHandler;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.ui.settings.UserSettingsActivity;

import settings.AppPreferences;
import settings.KeyManager;

/**
 * Class for presenting the settings - derived from PassphraseGateHandler
 */
public class SettingsPresenter extends PassphraseGateHandler {

    /**
     * Package-visible. The same reference is also passed to the parent, and getAccount returns it.
     */
    KeyStorage account;
    private final UserSettingsActivity activity;
    private final AppPreferences settings;

    /**
     * Constructor
     * @param activity UserSettingsActivity
     * @param account KeyStorage
     * @param db AccountDatabase
     * @param keyManager KeyManager
     * @param errorReporter ErrorReporter
     * @param settings AppPreferences
     */
    public SettingsPresenter(UserSettingsActivity activity, KeyStorage account, AccountDatabase db, KeyManager keyManager, CrashReporter errorReporter, AppPreferences settings) {
        // The parent receives the activity, account, database and error reporter.
        super(activity, account, db, errorReporter);
        this.account = account;
        this.activity = activity;
        this.settings = settings;
    }

    /**
     * onDatabaseReady
     */
    @Override
    protected void onDatabaseReady() {
        // Past the passphrase gate, the passphrase can be asked for: the app-lock switches open.
        settings.setPassphraseHandlingAvailable(true);
    }

    /**
     * Passes the passphrase gate, as the settings screen opens.
     */
    public void start() {
        routeToNextScreen();
    }

    /**
     * getAccount
     * @return KeyStorage
     */
    public KeyStorage getAccount() { return account; }
}
