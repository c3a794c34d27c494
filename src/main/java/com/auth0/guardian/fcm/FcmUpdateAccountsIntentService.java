package com.auth0.guardian.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.h_2;

import com.auth0.guardian.GuardianService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

import crash.CrashReporter;
import settings.AppPreferences;
import settings.TokenUpdater;
import tasks.TaskAwaiter;

public class FcmUpdateAccountsIntentService extends GuardianService {

    private static final String LOG_TAG = FcmUpdateAccountsIntentService.class.getName();

    AppPreferences tokenStore;
    TokenUpdater accountsRepository;
    CrashReporter errorReporter;

    public FcmUpdateAccountsIntentService() {
        super();
    }

    public static void startUpdate(Context context, Intent intent) {
        h_2.d(context, FcmUpdateAccountsIntentService.class, 10200, intent);
    }

    @Override
    protected void g(Intent intent) {
        String fcmToken = null;

        try {
            FirebaseMessaging messaging = FirebaseMessaging.n();
            fcmToken = (String) TaskAwaiter.await(messaging.q());
            Log.i(LOG_TAG, "FCM Registration Token received");
            // The token is stored before updateTokens, so it stays stored even if updating the
            // accounts fails.
            tokenStore.setGcmToken(fcmToken);
            // new token acquired, update all accounts
            accountsRepository.updateTokens(fcmToken);
        } catch (InterruptedException | ExecutionException e) {
            tokenStore.setGcmToken(null);
            errorReporter.reportError(e);
        } catch (Exception e) {
            // Other failures are reported as unexpected and not rethrown. This service sends no
            // status broadcast.
            errorReporter.reportUnexpected(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent().injectFcmUpdateAccounts(this);
    }
}
