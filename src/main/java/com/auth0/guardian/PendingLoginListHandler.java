/*
 * Connects the pending login list screen to approve and reject events. startListening registers on
 * the event bus and runs the passphrase gate; once the database is ready, the handler wires the
 * list adapter and action listener, then lets the activity handle its launch intent. Started
 * events show progress, success and dismissal events call the activity, and failure events map an
 * error code to a message through handleActionResult. stopListening unregisters, so calls to start
 * and stop must be paired.
 */
package com.auth0.guardian;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;

import org.greenrobot.eventbus.ThreadMode;

import app.res2.EventBusWrapper;
import app.events.ApproveFailedEvent;
import app.events.ApproveStartedEvent;
import app.events.ApprovedEvent;
import app.events.DismissedEvent;
import app.events.RejectFailedEvent;
import app.events.RejectStartedEvent;
import app.events.RejectedEvent;
import app.keys.KeyStorage;
import crash.CrashReporter;

public class PendingLoginListHandler extends PassphraseGateHandler {

    @NonNull
    private final PendingLoginListActivity activity;
    @NonNull
    private final EventBusWrapper eventBus;

    public PendingLoginListHandler(@NonNull PendingLoginListActivity activity, @NonNull EventBusWrapper eventBus, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.eventBus = eventBus;
    }

    @Override
    protected void onDatabaseReady() {
        // The adapter comes from the database, so this has to wait for the gate; the intent is
        // handled only after the list is wired.
        activity.binding.pendingLoginList.setAdapter(database.createPendingLoginAdapter(activity));
        activity.binding.pendingLoginList.setActionListener(activity);
        activity.handleIntent(activity.getIntent());
    }

    /**
     * For the approve action with "invalid_token", the request-expired message shows, while an
     * unlisted code such as "timeout" gets the generic approve-failed text. Actions other than
     * approve and reject do nothing.
     */
    public void handleActionResult(String action, String errorCode) {
        if ("com.auth0.guardian.ACTION_APPROVE".equals(action)) {
            // Both expired cases share one message; codes that are not listed fall to default.
            switch (errorCode) {
                case "login_transaction_not_found":
                case "invalid_token":
                    activity.showApproveFailure(R.string.pending_login_list_request_expired);
                    break;
                case "no_internet":
                    activity.showApproveFailure(R.string.pending_login_list_approve_failed_no_internet);
                    break;
                case "invalid_otp":
                    activity.showApproveFailure(R.string.pending_login_list_approve_failed_invalid_otp);
                    break;
                default:
                    activity.showApproveFailure(R.string.pending_login_list_approve_failed);
                    break;
            }
        } else if ("com.auth0.guardian.ACTION_REJECT".equals(action)) {
            // Mirrors the approve mapping, using the reject messages.
            switch (errorCode) {
                case "login_transaction_not_found":
                case "invalid_token":
                    activity.showRejectFailure(R.string.pending_login_list_request_expired);
                    break;
                case "no_internet":
                    activity.showRejectFailure(R.string.pending_login_list_reject_failed_no_internet);
                    break;
                case "invalid_otp":
                    activity.showRejectFailure(R.string.pending_login_list_reject_failed_invalid_otp);
                    break;
                default:
                    activity.showRejectFailure(R.string.pending_login_list_reject_failed);
                    break;
            }
        }
    }

    public void startListening() {
        // Subscribes first, then runs the gate that leads to onDatabaseReady.
        eventBus.register(this);
        routeToNextScreen();
    }

    public void stopListening() {
        eventBus.unregister(this);
    }

    /**
     * MAIN thread mode delivers on the UI thread, so these handlers may touch views.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginApproveFailed(@NonNull ApproveFailedEvent event) {
        handleActionResult("com.auth0.guardian.ACTION_APPROVE", event.getErrorCode());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginApproveInProgress(@NonNull ApproveStartedEvent event) {
        // Approve and reject starts show the same progress indicator.
        activity.showProgress();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginApproveSuccess(@NonNull ApprovedEvent event) {
        activity.onApproveSuccess();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginDismissed(@NonNull DismissedEvent event) {
        activity.onDismissed();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRejectFailed(@NonNull RejectFailedEvent event) {
        handleActionResult("com.auth0.guardian.ACTION_REJECT", event.getErrorCode());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRejectInProgress(@NonNull RejectStartedEvent event) {
        activity.showProgress();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRejectSuccess(@NonNull RejectedEvent event) {
        activity.onRejectSuccess();
    }
}
