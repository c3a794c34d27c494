package app.di;

import app.keys.KeyStorage;
import crash.CrashReporter;
import app.usersettings.SettingsBuilder;
import app.api.ApiClient;
import com.auth0.guardian.RSAMigrationActivity;
import com.auth0.guardian.RsaMigrationHandler;
import com.auth0.guardian.db.AccountDatabase;

public class RsaMigrationModule {

    private final RSAMigrationActivity activity;

    public RsaMigrationModule(RSAMigrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh SettingsBuilder on each call, so callers never share one.
     */
    SettingsBuilder provideSettingsBuilder() {
        return new SettingsBuilder();
    }

    /**
     * The ApiClient and the SettingsBuilder are separate inputs. The handler receives both,
     * together with the activity given at construction.
     */
    RsaMigrationHandler provideRsaMigrationPresenter(KeyStorage keyStorage,
                                                     AccountDatabase accountDatabase,
                                                     CrashReporter crashReporter,
                                                     ApiClient apiClient,
                                                     SettingsBuilder settingsBuilder) {
        return new RsaMigrationHandler(activity, keyStorage, accountDatabase, crashReporter, apiClient, settingsBuilder);
    }
}
