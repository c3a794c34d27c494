/*
 * Background job queued when the FCM token changes. It fetches the current token, stores it, and
 * passes it to TokenUpdater to update the accounts. A failed fetch clears the stored token and is
 * reported as an error. Any other exception, including one from the updater, is reported as
 * unexpected rather than rethrown. onCreate injects the fields before any work runs.
 */
package com.auth0.guardian.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.auth0.guardian.GuardianService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import crash.CrashReporter;
import settings.AppPreferences;
import settings.TokenUpdater;
import com.google.android.gms.tasks.Tasks;

public class FcmUpdateAccountsIntentService extends GuardianService {

    private static final String LOG_TAG = FcmUpdateAccountsIntentService.class.getName();

    AppPreferences tokenStore;
    TokenUpdater tokenUpdater;
    CrashReporter errorReporter;

    public FcmUpdateAccountsIntentService() {
        super();
    }

    public static void startUpdate(Context context, Intent intent) {
        // Uses job id 10200, fixed for this class and distinct from the registration service's
        // 10100.
        JobIntentService.enqueueWork(context, FcmUpdateAccountsIntentService.class, 10200, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String fcmToken = null;

        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // Blocks this worker thread until the token task completes; a task failure arrives as
            // ExecutionException.
            fcmToken = Tasks.await(messaging.getToken());
            Log.i(LOG_TAG, "FCM Registration Token received");
            tokenStore.setGcmToken(fcmToken);
            // new token acquired, update all accounts
            tokenUpdater.updateTokens(fcmToken);
        } catch (InterruptedException | ExecutionException e) {
            tokenStore.setGcmToken(null);
            errorReporter.reportError(e);
        } catch (Exception e) {
            errorReporter.reportUnexpected(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent().injectFcmUpdateAccounts(this);
    }
}
