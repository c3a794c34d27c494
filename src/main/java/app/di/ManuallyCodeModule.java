/*
 * Keeps the ManuallyCodeActivity it was built with and constructs the manual code screen's
 * objects. provideInteractor makes a GuardianEnrollment from four services, and providePresenter
 * wraps that enrollment, the activity and more services in a ManualCodeHandler.
 */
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

    GuardianEnrollment provideInteractor(ApiClient apiClient, AppPreferences appPreferences,
                                         AccountDatabase database, CrashReporter crashReporter) {
        return new GuardianEnrollment(apiClient, appPreferences, database, crashReporter);
    }

    ManualCodeHandler providePresenter(GuardianEnrollment interactor, AccountDatabase accountDatabase,
                                       KeyStorage keyStorage, CrashReporter crashReporter) {
        // The handler's constructor takes key storage before the database, unlike this method's
        // parameters. The activity is the one captured when the module was built.
        return new ManualCodeHandler(activity, interactor, keyStorage, accountDatabase, crashReporter);
    }
}
