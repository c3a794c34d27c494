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
     * Package-visible. The same reference is also passed to the parent, and getKeyStore returns it.
     */
    KeyStorage keyStore;
    private final UserSettingsActivity activity;
    private final AppPreferences settings;

    /**
     * Constructor
     * @param activity UserSettingsActivity
     * @param keyStore KeyStorage
     * @param db AccountDatabase
     * @param keyManager KeyManager
     * @param errorReporter ErrorReporter
     * @param settings AppPreferences
     */
    public SettingsPresenter(UserSettingsActivity activity, KeyStorage keyStore, AccountDatabase db, KeyManager keyManager, CrashReporter errorReporter, AppPreferences settings) {
        // The parent receives the activity, key store, database and error reporter.
        super(activity, keyStore, db, errorReporter);
        this.keyStore = keyStore;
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
     * getKeyStore
     * @return KeyStorage
     */
    public KeyStorage getKeyStore() { return keyStore; }
}
