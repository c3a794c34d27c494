/*
 * Broadcast receiver that does no work itself; every received intent is handed unchanged to the
 * login request handler's background work queue.
 */
package com.auth0.guardian.loginrequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginRequestBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LoginRequestHandlerService.enqueue(context, intent);
    }
}
