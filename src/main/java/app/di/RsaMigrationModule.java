package app.di;

import app.keys.KeyStorage;
import crash.CrashReporter;
import app.usersettings.RsaKeyPairGenerator;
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
     * Returns a fresh RsaKeyPairGenerator on each call, so callers never share one.
     */
    RsaKeyPairGenerator provideRsaKeyPairGenerator() {
        return new RsaKeyPairGenerator();
    }

    /**
     * The ApiClient and the RsaKeyPairGenerator are separate inputs. The handler receives both,
     * together with the activity given at construction.
     */
    RsaMigrationHandler provideRsaMigrationPresenter(KeyStorage keyStorage,
                                                     AccountDatabase accountDatabase,
                                                     CrashReporter crashReporter,
                                                     ApiClient apiClient,
                                                     RsaKeyPairGenerator rsaKeyPairGenerator) {
        return new RsaMigrationHandler(activity, keyStorage, accountDatabase, crashReporter, apiClient, rsaKeyPairGenerator);
    }
}
