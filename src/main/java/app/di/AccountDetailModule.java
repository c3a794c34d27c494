/*
 * Supplies the account detail screen's objects. It builds a LoginInteractor from the API client,
 * database, notifier and crash reporter. It also builds a presenter that combines that interactor
 * with the OTP generator, key storage, database, crash reporter and the activity stored here.
 * Neither method caches its result.
 */
package app.di;

import app.api.ApiClient;
import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.OtpGenerator;
import com.auth0.guardian.AccountDetailActivity;
import com.auth0.guardian.AccountDetailPresenter;
import com.auth0.guardian.db.AccountDatabase;
import crash.CrashReporter;

/**
 * Every presenter it provides holds the activity passed in at construction.
 */
public class AccountDetailModule {

    /**
     * Set once in the constructor; each presenter made by this module receives this same activity
     * instance.
     */
    private final AccountDetailActivity activity;

    public AccountDetailModule(AccountDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new presenter on every call; any sharing has to come from the provider that calls
     * it.
     */
    AccountDetailPresenter provideAccountDetailPresenter(LoginInteractor loginInteractor,
                                                         OtpGenerator otpGenerator,
                                                         KeyStorage keyStorage,
                                                         AccountDatabase accountDatabase,
                                                         CrashReporter crashReporter) {
        return new AccountDetailPresenter(activity, loginInteractor, otpGenerator, keyStorage, accountDatabase, crashReporter);
    }

    /**
     * Makes a new interactor on every call from the four dependencies passed in.
     */
    LoginInteractor provideLoginInteractor(ApiClient apiClient,
                                           AccountDatabase accountDatabase,
                                           LoginRequestNotifier loginRequestNotifier,
                                           CrashReporter crashReporter) {
        return new LoginInteractor(apiClient, accountDatabase, loginRequestNotifier, crashReporter);
    }
}
