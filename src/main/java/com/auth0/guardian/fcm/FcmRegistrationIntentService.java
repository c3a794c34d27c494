/*
 * Background job that fetches the current FCM token and stores it in AppPreferences. When the
 * fetch fails, it clears the stored token and reports the error. In both cases it then broadcasts
 * REGISTRATION_COMPLETE locally, with KEY_STATE set to STATE_SUCCESS or to STATE_FAILED plus
 * KEY_ERROR. Work is queued through startRegistration, and onCreate injects the token store and
 * reporter.
 */
package com.auth0.guardian.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.guardian.GuardianService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import crash.CrashReporter;
import settings.AppPreferences;
import com.google.android.gms.tasks.Tasks;

public class FcmRegistrationIntentService extends GuardianService {

    private static final String LOG_TAG = FcmRegistrationIntentService.class.getName();

    AppPreferences tokenStore;
    CrashReporter errorReporter;

    public FcmRegistrationIntentService() {
        super();
    }

    public static void startRegistration(Context context, Intent intent) {
        // JobIntentService needs one fixed job id per service class; 10100 differs from the 10200
        // used by FcmUpdateAccountsIntentService.
        JobIntentService.enqueueWork(context, FcmRegistrationIntentService.class, 10100, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String fcmToken = null;
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // Blocks until the token task finishes, which is allowed because onHandleWork runs off
            // the main thread; a failed task surfaces as ExecutionException.
            fcmToken = Tasks.await(messaging.getToken());
            Log.i(LOG_TAG, "FCM Registration Token received");

            tokenStore.setGcmToken(fcmToken);
        } catch (InterruptedException | ExecutionException e) {
            tokenStore.setGcmToken(null);
            errorReporter.reportError(e);
        }

        Intent status = new Intent("REGISTRATION_COMPLETE");
        // The status depends only on whether a token was received, so a failed fetch always
        // broadcasts STATE_FAILED.
        if (null != fcmToken) {
            status.putExtra("KEY_STATE", "STATE_SUCCESS");
        } else {
            status.putExtra("KEY_STATE", "STATE_FAILED");
            status.putExtra("KEY_ERROR", "fetch_gcm_token_failed");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(status);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent().injectFcmRegistrationService(this);
    }
}
