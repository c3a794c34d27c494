/*
 * Builds the enrollment objects for one EnrollActivity. provideEnrollInteractor makes the
 * GuardianEnrollment, and provideEnrollPresenter combines that interactor and the held activity
 * into an EnrollScanHandler.
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.EnrollActivity;
import com.auth0.guardian.EnrollScanHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import crash.CrashReporter;
import guardian.enroll.GuardianEnrollment;
import settings.AppPreferences;

public class EnrollModule {
    private final EnrollActivity activity;

    public EnrollModule(EnrollActivity activity) {
        this.activity = activity;
    }

    GuardianEnrollment provideEnrollInteractor(ApiClient apiClient, AppPreferences appPreferences,
                                               AccountDatabase database, CrashReporter crashReporter) {
        return new GuardianEnrollment(apiClient, appPreferences, database, crashReporter);
    }

    /**
     * The constructor takes keyStorage before accountDatabase, the reverse of this method's
     * parameter order.
     */
    EnrollScanHandler provideEnrollPresenter(GuardianEnrollment interactor, AccountDatabase accountDatabase,
                                             KeyStorage keyStorage, CrashReporter crashReporter) {
        return new EnrollScanHandler(activity, interactor, keyStorage, accountDatabase, crashReporter);
    }
}
