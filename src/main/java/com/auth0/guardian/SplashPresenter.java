/*
 * Runs the splash screen. It waits for two separate startup results before moving on, and it
 * separately decides where to go once the account database is ready. fetchDeviceInfo stores the
 * device name and sets one readiness flag. The registration receiver sets the other flag when the
 * push-registration broadcast reports success. proceedIfReady routes onward only when both flags
 * are true, so it works whichever callback arrives last. onDatabaseReady checks its destinations
 * in order: what's new, the unlock prompt, legacy migration, then the account list.
 */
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

public class SplashPresenter extends PassphraseGateHandler {

    private final SplashActivity activity;
    private final AppPreferences preferences;
    private final SessionHandler sessionHandler;
    private final AccountDatabase accountDb;

    private BroadcastReceiver registrationReceiver;
    private boolean deviceInfoReady;
    private boolean registrationReady;
    /**
     * Set when fetchDeviceInfo starts. If fetchDeviceInfo has not run yet, it is still 0, which
     * makes the splash wait in onDatabaseReady 0.
     */
    private long startTimeMillis;

    public SplashPresenter(SplashActivity activity, AppPreferences preferences, KeyStorage keyStorage, AccountDatabase accountDb, CrashReporter errorReporter, SessionHandler sessionHandler) {
        super(activity, keyStorage, accountDb, errorReporter);
        this.activity = activity;
        this.preferences = preferences;
        this.sessionHandler = sessionHandler;
        this.accountDb = accountDb;
        deviceInfoReady = false;
        registrationReady = false;
    }

    /**
     * A failure in either callback leaves its flag false, so nothing routes until a later success
     * sets it.
     */
    private void proceedIfReady() {
        if (registrationReady && deviceInfoReady) {
            routeToNextScreen();
        }
    }

    @Override
    protected void onDatabaseReady() throws DatabaseInitializationFailedException {
        // Background account and tenant updates start only when at least one account is stored. If
        // isEmpty throws, the exception escapes before any navigation.
        if (!accountDb.isEmpty()) {
            FcmUpdateAccountsIntentService.startUpdate(activity, new Intent(activity, FcmUpdateAccountsIntentService.class));
            TenantInfoUpdaterService.startUpdate(activity, new Intent(activity, TenantInfoUpdaterService.class));
        }

        // This check comes first and returns, so on this launch the lock, migration and list
        // branches are all skipped.
        if (WhatsNewActivity.shouldShowWhatsNew(activity)) {
            activity.startActivity(new Intent(activity, WhatsNewActivity.class));
            activity.finish();
            return;
        }

        if (isAuthenticationRequired()) {
            showUnlockScreen();
        } else if (!accountDb.getLegacyAccounts().isEmpty()) {
            activity.startActivity(new Intent(activity, RSAMigrationActivity.class));
            activity.finish();
        } else {
            // Keep the splash screen up for at least 500 ms after fetchDeviceInfo() started.
            long waitTime = Math.max(500-(System.currentTimeMillis()-startTimeMillis),0);
            // The session is unlocked now, not when the delayed list screen opens.
            sessionHandler.unlock();
            // Example: 200 ms after fetchDeviceInfo the delay is 500 - 200 = 300 ms. After 800 ms
            // it is max(-300, 0) = 0, so the list opens at once.
            new Handler(activity.getMainLooper()).postDelayed(new Runnable(){
                public void run(){
                    activity.startActivity(AccountListActivity.createIntent(activity, true));
                    activity.finish();
                }
            }, waitTime);
        }
    }

    /**
     * Unlock is required only when app lock is enabled and the session is still locked.
     */
    public boolean isAuthenticationRequired() {
        boolean appLockEnabled = preferences.isAppLockEnabled();
        boolean sessionLocked = sessionHandler.isLocked();
        return appLockEnabled && sessionLocked;
    }

    public void dismissLock() {
        sessionHandler.dismissLock();
    }

    public void fetchDeviceInfo() {
        startTimeMillis = System.currentTimeMillis();
        DeviceName.Request infoClient = DeviceName.with(activity);
        infoClient.request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo result, Exception error) {
                // On error the flag stays unset and only the error is shown. IOException is
                // treated as a connectivity problem and anything else as unexpected. errorReporter
                // is the superclass field that received the constructor's reporter.
                if (error != null) {
                    if (error instanceof IOException) {
                        activity.showError("no_internet");
                        errorReporter.logNetworkError(error);
                    } else {
                        activity.showError("unknown_error");
                        errorReporter.reportUnexpectedError(error);
                    }
                    return;
                }

                // The name is saved before the flag is set and routing can start.
                preferences.setDeviceName(result.getName());

                deviceInfoReady = true;
                proceedIfReady();
            }
        });
        // Created right after the request is issued, without waiting for its callback.
        LoginRequestNotifier.createNotificationChannel(activity, preferences.getNotificationRingtoneUri());
    }

    public void unregisterRegistrationReceiver() {
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(registrationReceiver);
            registrationReceiver = null;
        }
    }

    public void showUnlockScreen() {
        // Fingerprint mode needs both the biometric setting enabled and a stored biometric value.
        // If either is missing, the prompt uses a password.
        LockPromptDialog.Mode mode = preferences.isBiometricLockEnabled() && preferences.getBiometricLockValue() != null ? LockPromptDialog.Mode.FINGERPRINT : LockPromptDialog.Mode.PASSWORD;
        LockPromptDialog.show(preferences, activity.getSupportFragmentManager(), mode, null, null);
    }

    public void registerRegistrationReceiver() {
        registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Comparing against the literal means a missing KEY_STATE extra cannot throw. Such
                // a broadcast takes the error branch.
                if ("STATE_SUCCESS".equals(intent.getStringExtra("KEY_STATE"))) {
                    registrationReady = true;
                    proceedIfReady();
                } else {
                    activity.showError(intent.getStringExtra("KEY_ERROR"));
                }
            }
        };

        // The receiver is registered before the service starts, so a quick completion broadcast
        // still has a listener.
        LocalBroadcastManager.getInstance(activity).registerReceiver(registrationReceiver, new IntentFilter("REGISTRATION_COMPLETE"));
        FcmRegistrationIntentService.startRegistration(activity, new Intent(activity, FcmRegistrationIntentService.class));
    }

    public void continueWithoutSync() {
        // Skips both readiness flags and routes immediately.
        sessionHandler.unlock();
        routeToNextScreen();
    }

    public boolean isValidPassphrase(String passphrase) {
        return this.checkPassphrase(activity, passphrase);
    }
}
