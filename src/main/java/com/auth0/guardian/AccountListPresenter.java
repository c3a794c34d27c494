/*
 * Presenter for the account list. start() runs the inherited passphrase gate, and onDatabaseReady
 * gives the activity an adapter built by the database. startListening and stopListening add and
 * remove it on the event bus, so onLoginRequestReceived fires only while it is registered and
 * opens the request by its record's id. Deletes go through the login interactor, and moves go
 * through the database's reorder.
 */
package com.auth0.guardian;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.Account;
import app.events.LoginRequestReceivedEvent;
import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import crash.CrashReporter;

/**
 * Shows the accounts once the database is unlocked and carries out the list's actions. While the
 * screen is in front it listens for login requests and opens them.
 */
public class AccountListPresenter extends PassphraseGateHandler {

    @NonNull
    private final AccountListActivity activity;
    @NonNull
    private final EventBusWrapper eventBus;
    @NonNull
    private final LoginInteractor interactor;

    public AccountListPresenter(@NonNull AccountListActivity activity, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter, @NonNull EventBusWrapper eventBus, @NonNull LoginInteractor interactor) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.eventBus = eventBus;
        this.interactor = interactor;
    }

    @Override
    protected void onDatabaseReady() {
        activity.showAccounts(database.createAdapter(activity));
    }

    public void start() {
        routeToNextScreen();
    }

    /**
     * A registered listener tells the push handler that the app is in front.
     */
    public void startListening() {
        // greenrobot EventBus throws if the same subscriber registers twice, so each call has to
        // be paired with stopListening, as onResume and onPause do.
        eventBus.register(this);
    }

    public void stopListening() {
        eventBus.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the activity can start the next screen even
     * when the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRequestReceived(@NonNull LoginRequestReceivedEvent event) {
        activity.openLoginRequest(event.getRecord().readId());
    }

    public void deleteAccount(Account account) {
        interactor.deleteAccount(account);
    }

    public void moveAccount(int fromPosition, int toPosition) {
        // A successful reorder needs no action here, and only a failure goes to the crash
        // reporter.
        database.reorder(fromPosition, toPosition, new AccountDatabase.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Throwable error) {
                errorReporter.reportError(error);
            }
        });
    }
}
