/*
 * Routes an incoming login-request intent once the passphrase gate finds the database usable. A
 * push payload is handled on a background thread while the parsed request opens the pending login
 * list. An open action or an error code forwards the intent to that list, and any other action is
 * queued to LoginRequestHandlerService. In every branch the launching activity finishes
 * afterwards.
 */
package com.auth0.guardian;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.loginrequest.LoginRequestHandlerService;

import app.account.Record;
import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestParser;
import crash.CrashReporter;

public class LoginRequestHandler extends PassphraseGateHandler {

    @NonNull
    private final LoginRequestHandlerActivity activity;
    @NonNull
    private final LoginPushHandler pushHandler;
    @NonNull
    private final LoginRequestParser payloadParser;

    public LoginRequestHandler(@NonNull LoginRequestHandlerActivity activity, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter, @NonNull LoginPushHandler pushHandler, @NonNull LoginRequestParser payloadParser) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.pushHandler = pushHandler;
        this.payloadParser = payloadParser;
    }

    @Override
    protected void onDatabaseReady() {
        handleRequest();
    }

    public void handleRequest() {
        Intent intent = activity.getIntent();
        // When the payload extra is present it wins, and the action and error code extras are not
        // read.
        if (intent.hasExtra("KEY_PUSH_NOTIFICATION_PAYLOAD")) {
            //Login start via push notification
            final Bundle payload = intent.getBundleExtra("KEY_PUSH_NOTIFICATION_PAYLOAD");

            // Push handling runs off the calling thread; the list opens without waiting for it to
            // finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    pushHandler.handlePush(payload, true);
                }
            }).start();

            // Parses the same bundle here to get the request id that is passed to the list.
            Record request = payloadParser.parse(payload);
            activity.startActivity(PendingLoginListActivity.createIntent(activity, request.readId(), null, null));
        } else {
            final String action = intent.getStringExtra("KEY_ACTION");
            final String errorCode = intent.getStringExtra("KEY_ERROR_CODE");
            new StringBuilder().append("Handling other kind of request, action: ").append(action);

            // Any non-null error code sends the intent to the list, whatever the action is.
            if ("com.auth0.guardian.ACTION_OPEN".equals(action) || errorCode != null) {
                //ACTION_OPEN and error results are handled by PendingLoginListActivity
                intent.setClass(activity, PendingLoginListActivity.class);
                activity.startActivity(intent);
            } else {
                //Other actions are handled by LoginRequestHandlerService
                intent.setClass(activity, LoginRequestHandlerService.class);
                // Retargets the original intent, so its extras reach the service unchanged.
                LoginRequestHandlerService.enqueue(activity.getBaseContext(), intent);
            }
        }
        // Reached on all three branches.
        activity.finish();
    }

    public void routeRequest() {
        // A closed or uninitialized database goes through the full gate, which may open a
        // passphrase screen; otherwise the request is handled at once.
        if (!database.isOpen() || !database.isInitialized()) {
            routeToNextScreen();
        } else {
            handleRequest();
        }
    }
}
