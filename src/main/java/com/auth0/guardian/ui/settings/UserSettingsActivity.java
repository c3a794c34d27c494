package com.auth0.guardian.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import com.auth0.guardian.AccountListActivity;
import com.auth0.guardian.BaseGuardianActivity;

import app.di.UserSettingsComponent;
import app.di.UserSettingsModule;
import app.keys.KeyStorage;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;

/**
 * Hosts the settings fragment. The fragment makes its own toolbar the action bar.
 */
public class UserSettingsActivity extends BaseGuardianActivity {

    SettingsPresenter presenter;

    /**
     * Derives the database key from a passphrase, for the app-lock prompt.
     */
    public KeyStorage getKeyStore() {
        return presenter.getKeyStore();
    }

    /**
     * After a theme or language change: the settings close and the account list under them is
     * made anew, so it comes back in the new theme and language.
     */
    public void closeSettingsActivity() {
        startActivity(AccountListActivity.createIntent(this, false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSettingsComponent.builder()
                .setAppComponent(getAppComponent())
                .setUserSettingsModule(new UserSettingsModule(this))
                .build()
                .inject(this);
        presenter.start();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SettingsFragment.newInstance())
                    .commit();
        }
    }
}
