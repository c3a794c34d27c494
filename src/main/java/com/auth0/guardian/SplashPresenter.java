package com.auth0.guardian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import app.keys.KeyStorage;
import app.lock.LockPromptDialog;
import app.loginrequest.LoginRequestNotifier;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.fcm.FcmRegistrationIntentService;
import com.auth0.guardian.fcm.FcmUpdateAccountsIntentService;
import crash.CrashReporter;
import com.auth0.guardian.utils.TenantInfoUpdaterService;
import com.jaredrummler.android.device.DeviceName;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import settings.AppPreferences;
import session.SessionHandler;

import java.io.IOException;

/**
 * Holds the splash screen until both device info and FCM registration have succeeded. A failure in
 * either shows an error and leaves its flag false.
 */
public class SplashPresenter extends PassphraseGateHandler {

    private final SplashActivity activity;
    private final AppPreferences sessionManager;
    private final SessionHandler loadingView;
    private final AccountDatabase accountDb;

    private BroadcastReceiver accountsReceiver;
    /**
     * Both ready flags are only ever set to true and never reset, so routing happens only after
     * both have succeeded.
     */
    private boolean deviceInfoReady;
    private boolean registrationReady;
    private long startTimeMillis;

    public SplashPresenter(SplashActivity activity, AppPreferences sessionManager, KeyStorage keyStorage, AccountDatabase accountDb, CrashReporter errorReporter, SessionHandler loadingView) {
        super(activity, keyStorage, accountDb, errorReporter);
        this.activity = activity;
        this.sessionManager = sessionManager;
        this.loadingView = loadingView;
        this.accountDb = accountDb;
        deviceInfoReady = false;
        registrationReady = false;
    }

    /**
     * Called from both completion callbacks, so whichever finishes second triggers routing.
     */
    private void proceedIfReady() {
        if (registrationReady && deviceInfoReady) {
            routeToNextScreen();
        }
    }

    @Override
    protected void onDatabaseReady() throws DatabaseInitializationFailedException {
        // The update services are only started when at least one account exists.
        if (!accountDb.isEmpty()) {
            Intent fcmUpdateIntent = new Intent(activity, FcmUpdateAccountsIntentService.class);
            FcmUpdateAccountsIntentService.startUpdate(activity, fcmUpdateIntent);
            Intent updaterIntent = new Intent(activity, TenantInfoUpdaterService.class);
            TenantInfoUpdaterService.startUpdate(activity, updaterIntent);
        }

        // The What's New screen takes precedence over unlock, migration and the account list, and
        // returning here starts none of them.
        if (WhatsNewActivity.shouldShowWhatsNew(activity)) {
            Intent intent = new Intent(activity, WhatsNewActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        // Unlock comes before the RSA migration check, so legacy keys are only migrated once the
        // app is unlocked.
        if (isAuthenticationRequired()) {
            showUnlockScreen();
        } else if (!accountDb.getLegacyAccounts().isEmpty()) {
            Intent intent = new Intent(activity, RSAMigrationActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Keep the splash screen up for at least 500 ms after fetchDeviceInfo() started.
            long waitTime = Math.max(500-(System.currentTimeMillis()-startTimeMillis),0);
            loadingView.stop();
            // The activity switch is posted to the main looper, so it runs on the UI thread after
            // the delay.
            new Handler(activity.getMainLooper()).postDelayed(new Runnable(){
                public void run(){
                    Intent intent = AccountListActivity.createIntent(activity, true);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, waitTime);
        }
    }

    /**
     * Unlock is required only when app lock is enabled and the loading view is still showing.
     */
    public boolean isAuthenticationRequired() {
        boolean appLockEnabled = sessionManager.isAppLockEnabled();
        boolean hasRunningLoad = loadingView.isShowing();
        return appLockEnabled && hasRunningLoad;
    }

    public void hideLoading() {
        loadingView.hide();
    }

    public void fetchDeviceInfo() {
        // This start time is the reference for the minimum splash delay in onDatabaseReady().
        startTimeMillis = System.currentTimeMillis();
        DeviceName.Request infoClient = DeviceName.with(activity);
        infoClient.request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo result, Exception error) {
                if (error != null) {
                    // IOException is treated as a connectivity problem; every other error is
                    // reported as unexpected.
                    if (error instanceof IOException) {
                        activity.showError("no_internet");
                        errorReporter.reportNetworkError(error);
                    } else {
                        activity.showError("unknown_error");
                        errorReporter.reportUnexpectedError(error);
                    }
                    return;
                }

                // When error is null, result is assumed to be non-null.
                sessionManager.setDeviceName(result.getName());

                deviceInfoReady = true;
                proceedIfReady();
            }
        });
        // The notification channel is created right after the fetch is issued, regardless of its
        // outcome.
        LoginRequestNotifier.createNotificationChannel(activity, sessionManager.getNotificationRingtoneUri());
    }

    public void unregisterAccountsReceiver() {
        if (accountsReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(accountsReceiver);
            // Clearing the field makes repeated calls a no-op.
            accountsReceiver = null;
        }
    }

    public void showUnlockScreen() {
        // Fingerprint is chosen only if biometric lock is enabled and a stored value exists;
        // otherwise the screen falls back to password.
        LockPromptDialog.Mode am = sessionManager.isBiometricLockEnabled() && sessionManager.getBiometricLockValue() != null ? LockPromptDialog.Mode.FINGERPRINT : LockPromptDialog.Mode.PASSWORD;
        LockPromptDialog.show(sessionManager, activity.getSupportFragmentManager(), am, null, null);
    }

    public void registerRegistrationReceiver() {
        accountsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // With the literal on the left, a missing state extra counts as a failure instead
                // of throwing. The error extra passed on may itself be null.
                if ("STATE_SUCCESS".equals(intent.getStringExtra("KEY_STATE"))) {
                    registrationReady = true;
                    proceedIfReady();
                } else {
                    String error = intent.getStringExtra("KEY_ERROR");
                    activity.showError(error);
                }
            }
        };

        // The receiver is registered before the service starts, so the completion broadcast can't
        // arrive unheard.
        LocalBroadcastManager.getInstance(activity).registerReceiver(accountsReceiver, new IntentFilter("REGISTRATION_COMPLETE"));
        Intent intent = new Intent(activity, FcmRegistrationIntentService.class);
        FcmRegistrationIntentService.startRegistration(activity, intent);
    }

    public void continueWithoutSync() {
        // Routes straight on without waiting for either ready flag.
        loadingView.stop();
        routeToNextScreen();
    }

    public boolean isValidTenant(String tenant) {
        return this.checkPassphrase(activity, tenant);
    }
}
