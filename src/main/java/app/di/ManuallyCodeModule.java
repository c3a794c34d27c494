package app.di;

import app.api.ApiClient;
import com.auth0.guardian.ManualCodeHandler;
import com.auth0.guardian.ManuallyCodeActivity;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

public class ManuallyCodeModule {
    private final ManuallyCodeActivity activity;

    public ManuallyCodeModule(ManuallyCodeActivity activity) {
        this.activity = activity;
    }

    GuardianEnrollment provideInteractor(ApiClient client, AppPreferences store,
                                         AccountDatabase database, CrashReporter crashReporter) {
        return new GuardianEnrollment(client, store, database, crashReporter);
    }

    ManualCodeHandler providePresenter(GuardianEnrollment interactor, AccountDatabase accountDatabase,
                                       KeyStorage localStore, CrashReporter crashReporter) {
        return new ManualCodeHandler(activity, interactor, localStore, accountDatabase, crashReporter);
    }
}
