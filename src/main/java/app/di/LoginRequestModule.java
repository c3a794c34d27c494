/*
 * Builds the login request objects from a stored Context and dependencies passed in by the caller:
 * the push handler, tenant info updater, parser and request store. Every method constructs a new
 * object per call and caches nothing.
 */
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

public class LoginRequestModule {
    /**
     * Used only by provideTenantInfoUpdater; every updater built shares this same context.
     */
    private final Context context;

    public LoginRequestModule(Context context) {
        this.context = context;
    }

    /**
     * Builds a new LoginPushHandler on each call.
     */
    LoginPushHandler provideLoginPushHandler(AccountDatabase database,
                                             KeyStorage keyStorage,
                                             LoginRequestParser loginRequestParser,
                                             LoginRequestStore loginRequestStore,
                                             LoginRequestNotifier loginRequestNotifier,
                                             EventBusWrapper eventBus,
                                             TenantInfoUpdater tenantInfoUpdater,
                                             CrashReporter crashReporter) {
        // Arguments are passed in the same order as this method's parameters. Reordering either
        // one silently swaps dependencies of matching types.
        return new LoginPushHandler(database,
                keyStorage,
                loginRequestParser,
                loginRequestStore,
                loginRequestNotifier,
                eventBus,
                tenantInfoUpdater,
                crashReporter);
    }

    /**
     * Returns a new TenantInfoUpdater built from the stored context.
     */
    TenantInfoUpdater provideTenantInfoUpdater() {
        return new TenantInfoUpdater(context);
    }

    LoginRequestParser provideLoginRequestParser() {
        // Needs nothing from the module or its context.
        return new LoginRequestParser();
    }

    /**
     * Each store is built over the database passed in, so stores built from one database share it.
     */
    LoginRequestStore provideLoginRequestStore(AccountDatabase database) {
        return new LoginRequestStore(database);
    }

}
