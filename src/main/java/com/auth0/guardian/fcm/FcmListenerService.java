/*
 * Receives Firebase Cloud Messaging events for the app. Each incoming message's data map is copied
 * into a Bundle and handed to the LoginPushHandler. A new registration token queues
 * FcmUpdateAccountsIntentService. The handler is supplied in onCreate by a component built from
 * the application's AppComponent and a LoginRequestModule bound to this service.
 */
package com.auth0.guardian.fcm;

import android.content.Intent;
import android.os.Bundle;

import app.di.AppComponent;
import app.di.FcmListenerComponent;
import app.di.LoginRequestModule;
import app.loginrequest.LoginPushHandler;

import com.auth0.guardian.GuardianApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Package-private so FcmListenerServiceInjector in this package can assign it.
     */
    LoginPushHandler pushHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent app = ((GuardianApplication) getApplication()).getComponent();

        FcmListenerComponent.builder()
                .appComponent(app)
                .loginRequestModule(new LoginRequestModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        new StringBuilder().append("From: ").append(from);
        new StringBuilder().append("Data: ").append(data);

        Bundle extras = new Bundle();
        // Every data entry becomes a string extra under the same key.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        pushHandler.handlePush(extras, false);
    }

    /**
     * The token is not passed on; the queued service fetches the current token itself.
     */
    @Override
    public void onNewToken(String token) {
        // New token: update all accounts with it
        FcmUpdateAccountsIntentService.startUpdate(this, new Intent(this, FcmUpdateAccountsIntentService.class));
    }
}
