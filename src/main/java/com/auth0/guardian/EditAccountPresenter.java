package com.auth0.guardian;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

import app.account.Account;
import app.keys.KeyStorage;
import crash.CrashReporter;

/**
 * Loads the account the editor was opened for, once the database is unlocked, and stores the
 * label, icon and colour the editor holds.
 */
public class EditAccountPresenter extends PassphraseGateHandler {

    @NonNull
    private final EditAccountActivity activity;
    private Account account;

    public EditAccountPresenter(@NonNull EditAccountActivity activity, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
    }

    @Override
    protected void onDatabaseReady() throws DatabaseInitializationFailedException {
        account = database.getAccount(activity.getIntent().getStringExtra(EditAccountActivity.EXTRA_ACCOUNT_ID));
        activity.bindAccount(account);
    }

    /**
     * Called once the screen is built: passes the gate, which then loads the account.
     */
    public void start() {
        routeToNextScreen();
    }

    /**
     * An empty label is stored as none, so the account falls back to its tenant or issuer name; with
     * no colour chosen the colour is stored as none too, so the account keeps its default colour.
     */
    public void saveAccount() {
        String label = activity.binding.nameInput.getText().toString();
        account.writeLabel(label.isEmpty() ? null : label);
        account.writeIconId(activity.binding.iconChooser.getSelectedIcon().getValue());
        int color = activity.binding.colorChooser.getSelectedColor();
        account.writeColor(color == Color.TRANSPARENT ? null : color);
        try {
            database.updateAccount(account);
        } catch (DatabaseInitializationFailedException e) {
            errorReporter.reportError(e);
        }
        activity.finishSlideRight();
    }
}
