/*
 * Background worker that answers a login request named by an intent's data URI. Intents arrive
 * through enqueue, and onHandleWork dispatches on the action string to approve, reject or dismiss
 * through the responder. Approvals and some rejections are also recorded in analytics. The
 * responder, notifier and analytics fields stay null until onCreate injects them, and onCreate
 * runs before any work is handled.
 */
package com.auth0.guardian.loginrequest;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.res2.GuardianIntents;
import app.di.LoginRequestComponent;
import app.di.LoginRequestResponderModule;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;

import com.auth0.guardian.GuardianService;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

import java.util.Date;

public class LoginRequestHandlerService extends GuardianService {

    /**
     * Rejections with either of these two reasons still reach the responder with their reason, but
     * are left out of the rejected-notification analytics event.
     */
    private final String hackReason = "hack";
    private final String mistakeReason = "mistake";


    LoginRequestResponder loginRequestResponder;
    LoginRequestNotifier loginRequestNotifier;
    protected Analytics analytics;

    public LoginRequestHandlerService() {
    }

    public static void enqueue(Context context, Intent work) {
        // JobIntentService requires that every enqueue for this one service class use the same job
        // id.
        JobIntentService.enqueueWork(context, LoginRequestHandlerService.class, 10300, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        String loginRequestId = GuardianIntents.getRequestId(intent.getData());
        // A missing extra defaults to false; the flag is passed to approve and reject but not to
        // dismiss.
        boolean fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false);
        try {
            if ("com.auth0.guardian.ACTION_APPROVE".equals(action)) {
                loginRequestResponder.approve(loginRequestId, fromNotification);
                analytics.track(AnalyticsEvent.ACCEPTED_NOTIFICATION);
            } else if ("com.auth0.guardian.ACTION_REJECT".equals(action)) {
                String reason = intent.getStringExtra("LOGIN_REQUEST_REJECT_REASON");
                loginRequestResponder.reject(loginRequestId, reason, fromNotification);
                // Example: reason "hack" is rejected but not tracked, while a null or any other
                // reason is tracked.
                if (!hackReason.equals(reason) && !mistakeReason.equals(reason)) {
                    analytics.track(AnalyticsEvent.REJECTED_NOTIFICATION);
                }
            } else if ("com.auth0.guardian.ACTION_DISMISS".equals(action)) {
                loginRequestResponder.dismiss(loginRequestId);
            }
        } catch (DatabaseInitializationFailedException e) {
            loginRequestNotifier.showPendingNotification(loginRequestId, new Date(), null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds a component from the app component and a responder module bound to this service,
        // then injects the fields declared above.
        LoginRequestComponent.builder()
                .appComponent(getAppComponent())
                .loginRequestResponderModule(new LoginRequestResponderModule(this))
                .build()
                .inject(this);
    }

}
