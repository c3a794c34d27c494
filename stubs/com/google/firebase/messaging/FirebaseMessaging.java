// Stand-in for Firebase Cloud Messaging's client: hands out this install's push token.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The push token of this install: made on first use and kept in the app's data, as the push service issues it. */
    public Task<String> getToken() {
        synchronized (this) {
            SharedPreferences store = ActivityThread.currentApplication()
                    .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            String token = store.getString("token", null);
            if (token == null) {
                byte[] random = new byte[32];
                new SecureRandom().nextBytes(random);
                token = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
                store.edit().putString("token", token).commit();
            }
            return Tasks.forResult(token);
        }
    }
}
