/*
 * Lists pending login requests and lets the user approve, reject or dismiss each one. Every action
 * is tracked and turned into an intent enqueued on LoginRequestHandlerService. The outcome arrives
 * through the success and failure methods, which report through the status sheet. After a success
 * or a dismissal, scheduleAutoClose rechecks the pending count and closes the screen once nothing
 * is left. handleIntent scrolls to the request named by the intent's data URI and passes any
 * action and error code to the presenter.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.loginrequest.LoginRequestHandlerService;
import com.auth0.guardian.ui.StatusBottomSheetDialog;

import app.account.Record;
import analytics.AnalyticsEvent;
import app.binding.ActivityPendingLoginListBinding;
import app.di.PendingLoginListComponent;
import app.di.PendingLoginListModule;
import app.res2.GuardianIntents;
import app.listener.ActionListener;
import app.loginrequest.FailureKind;
import settings.AppPreferences;

public class PendingLoginListActivity extends BaseGuardianActivity implements ActionListener {

    /**
     * Injected in onCreate; startListening there and stopListening in onDestroy bracket its use.
     */
    PendingLoginListHandler presenter;
    AppPreferences appPreferences;

    protected ActivityPendingLoginListBinding binding;
    private StatusBottomSheetDialog messageBar;

    /**
     * The request id travels in the data URI, while action and error code are extras that
     * handleIntent reads back under the same keys.
     */
    public static Intent createIntent(Context context, String requestId, String action, String errorCode) {
        Intent returnIntent = new Intent(context, PendingLoginListActivity.class);
        returnIntent.setData(GuardianIntents.toLoginUri(requestId));
        returnIntent.putExtra("KEY_ACTION", action);
        returnIntent.putExtra("KEY_ERROR_CODE", errorCode);
        return returnIntent;
    }

    /**
     * A count below 1 means no pending logins. A database that fails to initialize is also treated
     * as empty, so the screen can still close.
     */
    private boolean isDatabaseEmpty() {
        try {
            return presenter.database.countPendingLogins() < 1;
        } catch (DatabaseInitializationFailedException ignored) {}
        return true;
    }

    /**
     * After 10 ms it checks the count. If nothing is pending, it shows the empty layout and checks
     * again 2000 ms later, finishing if still empty or hiding the layout if a request arrived
     * meanwhile. If requests remain at the first check, nothing happens. Exceptions during the
     * second check are swallowed.
     */
    private void scheduleAutoClose() {
        binding.emptyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDatabaseEmpty()) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (isDatabaseEmpty()) {
                                    finish();
                                } else {
                                    binding.emptyLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ignored) {}
                        }
                    }, 2000);
                }
            }
        }, 10);
    }

    @Override
    public void onDismiss(Record loginRequest) {
        tracker.track(AnalyticsEvent.STARTED_DISMISS);
        LoginRequestHandlerService.enqueue(this, GuardianIntents.dismissIntent(this, LoginRequestHandlerService.class, loginRequest.readId(), false));
    }

    @Override
    public void onApprove(Record loginRequest) {
        tracker.track(AnalyticsEvent.STARTED_ACCEPT);
        LoginRequestHandlerService.enqueue(this, GuardianIntents.approveIntent(this,LoginRequestHandlerService.class,loginRequest.readId(),false));
    }

    public void handleIntent(Intent intent) {
        final Uri data = intent.getData();
        if (data != null) {
            binding.pendingLoginList.scrollToLoginRequest(GuardianIntents.getRequestId(data));
        }
        final String action = intent.getStringExtra("KEY_ACTION");
        final String errorCode = intent.getStringExtra("KEY_ERROR_CODE");
        // Both extras are needed. If either is missing, the intent only scrolls the list.
        if (action != null && errorCode != null) {
            presenter.handleActionResult(action, errorCode);
        }
    }

    public void showApproveFailure(int strResource) {
        tracker.track(AnalyticsEvent.FAILED_ACCEPT);
        messageBar.showErrorThenHide(getString(strResource), 3000);
    }

    public void onApproveSuccess() {
        tracker.track(AnalyticsEvent.COMPLETED_ACCEPT);
        messageBar.showSuccessThenHide(getString(R.string.pending_login_list_approve_success), 2000);
        scheduleAutoClose();
    }

    public void onDismissed() {
        scheduleAutoClose();
    }

    public void showProgress() {
        messageBar.showProgress();
    }

    public void showRejectFailure(int strResource) {
        tracker.track(AnalyticsEvent.FAILED_REJECT);
        messageBar.showErrorThenHide(this.getString(strResource), 3000);
    }

    public void onRejectSuccess() {
        tracker.track(AnalyticsEvent.COMPLETED_REJECT);
        messageBar.showMessageThenHide(this.getString(R.string.pending_login_list_reject_success), 2000);
        scheduleAutoClose();
    }

    @Override
    public void onReject(Record loginRequest) {
        tracker.track(AnalyticsEvent.STARTED_REJECT);
        // Passing a null reason makes rejectWithReason track the mistake event and send no reason
        // name.
        rejectWithReason(loginRequest, null);
    }

    public void rejectWithReason(Record loginRequest, FailureKind reason) {
        // Only HACK is tracked as a hack rejection; every other reason, null included, counts as a
        // mistake.
        if (reason == FailureKind.HACK) {
            tracker.track(AnalyticsEvent.REJECTED_HACK_NOTIFICATION);
        } else {
            tracker.track(AnalyticsEvent.REJECTED_MISTAKE_NOTIFICATION);
        }
        String reasonName = null;
        if (reason != null) {
            // A reason name is sent only for a non-null reason; otherwise the reject intent
            // carries null.
            reasonName = reason.getLowerName();
        }
        LoginRequestHandlerService.enqueue(this, GuardianIntents.rejectIntent(this, LoginRequestHandlerService.class, loginRequest.readId(), reasonName, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before injection, and the view and status sheet are set up
        // before startListening. That way presenter callbacks reaching showProgress or the result
        // methods find messageBar already created.
        binding = ActivityPendingLoginListBinding.inflate(LayoutInflater.from(this));

        PendingLoginListComponent.builder()
                .appComponent(getAppComponent())
                .module(new PendingLoginListModule(this))
                .build()
                .inject(this);
        
        setContentView(binding.getRoot());
        messageBar = new StatusBottomSheetDialog(this);
        setSupportActionBar(binding.toolbar);

        presenter.startListening();
    }

    @Override
    protected void onDestroy() {
        // Teardown dismisses the sheet, stops the presenter's listening and clears the list, all
        // before super.onDestroy.
        messageBar.dismiss();
        presenter.stopListening();
        binding.pendingLoginList.clearItems();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the existing instance is reused, the new intent's request and action result are
        // handled immediately.
        handleIntent(intent);
    }
}
