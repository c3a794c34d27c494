/*
 * Receives an intent for one login request, builds its injected handler and asks it to route that
 * request once per creation. createIntent reuses the pending-login intent, which carries the
 * request id as a data URI and the action and error code as extras. It then retargets that intent
 * to this class and can attach a push payload bundle.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.di.LoginRequestModule;
import app.di.LoginRequestHandlerComponent;
import app.di.LoginRequestHandlerModule;

public class LoginRequestHandlerActivity extends BaseGuardianActivity {

    LoginRequestHandler presenter;

    public static Intent createIntent(Context context, String requestId, String action, String errorCode, Bundle extras) {
        Intent intent = PendingLoginListActivity.createIntent(context, requestId, action, errorCode);
        // setClass changes only the target; the data URI and extras set by the other createIntent
        // are kept.
        intent.setClass(context, LoginRequestHandlerActivity.class);
        if (extras != null) {
            intent.putExtra("KEY_PUSH_NOTIFICATION_PAYLOAD", extras);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginRequestHandlerComponent.builder()
                .appComponent(getAppComponent())
                .loginRequestModule(new LoginRequestModule(this))
                .module(new LoginRequestHandlerModule(this))
                .build()
                .inject(this);
        
        // Routing runs only here. onNewIntent just stores the new intent with setIntent, so later
        // getIntent calls see it but the request is not routed again.
        presenter.routeRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        new StringBuilder().append("onNewIntent: ").append(intent);
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
