package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen: the enrolled accounts with their live codes.
 */
public class AccountListActivity extends AppCompatActivity {

    private static final String EXTRA_FROM_LAUNCH = "FROM_LAUNCH";

    public static Intent createIntent(Context context, boolean fromLaunch) {
        return new Intent(context, AccountListActivity.class).putExtra(EXTRA_FROM_LAUNCH, fromLaunch);
    }
}
