/*
 * Holds a LoginRequestHandlerActivity and builds a LoginRequestHandler for it from five
 * dependencies passed in by the caller, such as LoginRequestHandlerProvider. Each call constructs
 * a new handler around the same activity.
 */
package app.di;

import com.auth0.guardian.LoginRequestHandler;
import com.auth0.guardian.LoginRequestHandlerActivity;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestParser;
import crash.CrashReporter;

public class LoginRequestHandlerModule {
    /**
     * Every handler this module builds receives this same activity.
     */
    private final LoginRequestHandlerActivity activity;

    public LoginRequestHandlerModule(LoginRequestHandlerActivity activity) {
        this.activity = activity;
    }


    LoginRequestHandler provideLoginRequestHandler(AccountDatabase database,
                                                   KeyStorage keyStorage,
                                                   LoginRequestParser loginRequestParser,
                                                   CrashReporter crashReporter,
                                                   LoginPushHandler pushHandler) {
        // The constructor takes key storage before the database and the parser last, an order
        // different from this method's parameters. Keep that mapping when either signature
        // changes.
        return new LoginRequestHandler(activity, keyStorage, database, crashReporter, pushHandler, loginRequestParser);
    }
}
