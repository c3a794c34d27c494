/*
 * Builds a new LoginRequestResponder from seven dependencies on every call to
 * provideLoginRequestResponder.
 */
package app.di;

import android.content.Context;

import app.api.ApiClient;
import crash.CrashReporter;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;
import app.loginrequest.OtpGenerator;
import app.res2.EventBusWrapper;
import com.auth0.guardian.db.AccountDatabase;
import settings.AppPreferences;

public class LoginRequestResponderModule {

    private final Context context;

    public LoginRequestResponderModule(Context context) {
        this.context = context;
    }

    /**
     * Package access means callers must sit in app.di, as LoginRequestResponderFactory does;
     * errorReporter is the CrashReporter and is passed last to the constructor.
     */
    LoginRequestResponder provideLoginRequestResponder(AccountDatabase db, ApiClient apiClient, OtpGenerator otpGenerator,
                                                       AppPreferences appPreferences,
                                                       LoginRequestNotifier loginRequestNotifier,
                                                       EventBusWrapper eventBus, CrashReporter errorReporter) {
        // The notifier and event bus are passed ahead of the preferences, an order
        // different from this method's parameters.
        return new LoginRequestResponder(db, apiClient, otpGenerator, loginRequestNotifier, eventBus, appPreferences, errorReporter);

    }

}
