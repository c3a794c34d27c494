/*
 * Assigns a LoginPushHandler to a FcmListenerService's package-private pushHandler field.
 */
package com.auth0.guardian.fcm;

import app.loginrequest.LoginPushHandler;

// INJECTED FIELDS
public abstract class FcmListenerServiceInjector {

    public static void injectLoginPushHandler(FcmListenerService instance, LoginPushHandler value) {
        instance.pushHandler = value;
    }
}
