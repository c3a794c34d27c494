/*
 * Static setters that assign the token store and the crash reporter to a
 * FcmRegistrationIntentService's package-private fields, each taking the instance and the value.
 */
package com.auth0.guardian.fcm;

import crash.CrashReporter;
import settings.AppPreferences;

// INJECTED FIELDS
public abstract class FcmRegistrationIntentServiceInjector {

    public static void injectTokenStore(FcmRegistrationIntentService instance, AppPreferences value) {
        instance.tokenStore = value;
    }

    public static void injectErrorReporter(FcmRegistrationIntentService instance, CrashReporter value) {
        instance.errorReporter = value;
    }
}
