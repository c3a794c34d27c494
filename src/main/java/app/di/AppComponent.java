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

/**
 * Accessors the activity injectors call for shared dependencies. The injectors reject any null
 * these return.
 */
public interface AppComponent {

    Analytics crashReporter();

    okhttp3.OkHttpClient analytics();

    SessionHandler notifier();

    AppPreferences sessionStore();

    OtpGenerator deviceStore();

    EventBusWrapper accountListPresenter();

    LoginRequestNotifier session();

    AccountDatabase database();

    KeyStorage apiService();

    PassphraseGenerator keyGenerator();

    CrashReporter storage();

    ApiClient userSettingsBuilder();

    KeyManager settingsRepository();

    /**
     * These inject members into services and activities that already exist; they create none.
     */
    void injectFcmRegistrationService(FcmRegistrationIntentService service);

    void injectFcmUpdateAccounts(FcmUpdateAccountsIntentService service);

    void injectTenantInfoUpdater(TenantInfoUpdaterService service);

    void injectLoginActivity(BaseGuardianActivity activity);
}
