/*
 * Holds the AccountListActivity and builds that screen's presenter and login interactor. The
 * activity is passed into every presenter it makes, so presenters from one module share one
 * activity, while the interactor takes no activity at all.
 */
package app.di;

import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.AccountListActivity;
import com.auth0.guardian.AccountListPresenter;
import com.auth0.guardian.db.AccountDatabase;

public class AccountListModule {

    private final AccountListActivity activity;

    public AccountListModule(AccountListActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new presenter on each call, passing the stored activity first, ahead of the five
     * caller-supplied values.
     */
    AccountListPresenter provideAccountListPresenter(KeyStorage keyStorage,
                                                     AccountDatabase accountDatabase,
                                                     CrashReporter crashReporter,
                                                     EventBusWrapper eventBus,
                                                     LoginInteractor loginInteractor) {
        return new AccountListPresenter(activity, keyStorage, accountDatabase, crashReporter, eventBus, loginInteractor);
    }

    /**
     * Builds a new interactor on each call without touching the activity field, so its result does
     * not depend on which module instance is used.
     */
    LoginInteractor provideLoginInteractor(ApiClient apiClient,
                                           AccountDatabase accountDatabase,
                                           LoginRequestNotifier loginRequestNotifier,
                                           CrashReporter crashReporter) {
        return new LoginInteractor(apiClient, accountDatabase, loginRequestNotifier, crashReporter);
    }
}
