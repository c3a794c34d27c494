package com.auth0.guardian.fcm;

import crash.CrashReporter;
import settings.AppPreferences;
import settings.TokenUpdater;

// INJECTED FIELDS
public abstract class FcmUpdateAccountsIntentServiceInjector {

    /**
     * tokenStore, tokenUpdater and errorReporter are package-private, so these setters in
     * the same package can assign them.
     */
    public static void injectTokenStore(FcmUpdateAccountsIntentService instance, AppPreferences value) {
        instance.tokenStore = value;
    }

    public static void injectTokenUpdater(FcmUpdateAccountsIntentService instance, TokenUpdater value) {
        instance.tokenUpdater = value;
    }

    public static void injectErrorReporter(FcmUpdateAccountsIntentService instance, CrashReporter value) {
        instance.errorReporter = value;
    }
}
