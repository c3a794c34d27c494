/*
 * Exposes the app-wide objects that screen-level injectors read, such as the account database, key
 * storage, API client and crash reporter, and declares four injection methods for services and the
 * base activity. The injectors in this package wrap each getter in checkNotNullFromComponent, so a
 * null return from an implementation surfaces there as NullPointerException.
 */
package app.di;

import passphrase.PassphraseGenerator;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.OtpGenerator;
import session.SessionHandler;
import crash.CrashReporter;
import analytics.Analytics;
import app.api.ApiClient;
import com.auth0.guardian.BaseGuardianActivity;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmRegistrationIntentService;
import com.auth0.guardian.fcm.FcmUpdateAccountsIntentService;
import com.auth0.guardian.utils.TenantInfoUpdaterService;
import settings.AppPreferences;
import settings.KeyManager;

public interface AppComponent {

    Analytics analytics();

    okhttp3.OkHttpClient okHttpClient();

    SessionHandler sessionHandler();

    AppPreferences appPreferences();

    OtpGenerator otpGenerator();

    EventBusWrapper eventBus();

    LoginRequestNotifier loginRequestNotifier();

    AccountDatabase accountDatabase();

    KeyStorage keyStorage();

    PassphraseGenerator passphraseGenerator();

    CrashReporter crashReporter();

    ApiClient apiClient();

    KeyManager keyManager();

    /**
     * Each inject method takes its target and returns nothing, so any effect lands on that same
     * instance.
     */
    void injectFcmRegistrationService(FcmRegistrationIntentService service);

    void injectFcmUpdateAccounts(FcmUpdateAccountsIntentService service);

    void injectTenantInfoUpdater(TenantInfoUpdaterService service);

    void injectBaseGuardianActivity(BaseGuardianActivity activity);
}
