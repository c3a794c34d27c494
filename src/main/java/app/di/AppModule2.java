package app.di;

import android.content.Context;

import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestParser;
import app.loginrequest.LoginRequestStore;
import app.loginrequest.TenantInfoUpdater;
import crash.CrashReporter;

/**
 * Module for the push-login dependencies. The Context given here is reused by every
 * TenantInfoUpdater it builds.
 */
public class AppModule2 {
    private final Context context;

    public AppModule2(Context context) {
        this.context = context;
    }

    /**
     * Builds a new LoginPushHandler on each call. The parser is passed on under the parameter name
     * notificationHelper.
     */
    LoginPushHandler provideAccountService(AccountDatabase database,
                                           KeyStorage keyStorage,
                                           LoginRequestParser notificationHelper,
                                           LoginRequestStore loginRequestStore,
                                           LoginRequestNotifier loginRequestNotifier,
                                           EventBusWrapper eventBus,
                                           TenantInfoUpdater tenantInfoUpdater,
                                           CrashReporter storage) {
        return new LoginPushHandler(database,
                keyStorage,
                notificationHelper,
                loginRequestStore,
                loginRequestNotifier,
                eventBus,
                tenantInfoUpdater,
                storage);
    }

    /**
     * Despite the method's name, this returns a new TenantInfoUpdater built from the stored
     * context.
     */
    TenantInfoUpdater provideContext() {
        return new TenantInfoUpdater(context);
    }

    /**
     * Needs no inputs and returns a new parser on every call.
     */
    LoginRequestParser provideHelper() {
        return new LoginRequestParser();
    }

    /**
     * Each call wraps the given database in a new LoginRequestStore.
     */
    LoginRequestStore provideDao(AccountDatabase database) {
        return new LoginRequestStore(database);
    }

}
