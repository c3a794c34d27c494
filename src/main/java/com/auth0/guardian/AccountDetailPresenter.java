/*
 * Puts the detail screen behind the passphrase gate inherited from PassphraseGateHandler. start()
 * hands control to the inherited routeToNextScreen. onDatabaseReady looks up the account by the id
 * in the activity's intent and passes it, the code generator and its latest record to the
 * activity.
 */
package com.auth0.guardian;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

import app.account.Account;
import app.interactor.LoginInteractor;
import app.keys.KeyStorage;
import app.loginrequest.OtpGenerator;
import crash.CrashReporter;

/**
 * Loads the account the screen was opened for, once the database is unlocked, with its latest
 * approved login.
 */
public class AccountDetailPresenter extends PassphraseGateHandler {

    @NonNull
    private final AccountDetailActivity activity;
    @NonNull
    private final OtpGenerator otpGenerator;

    public AccountDetailPresenter(@NonNull AccountDetailActivity activity, @NonNull LoginInteractor interactor, @NonNull OtpGenerator otpGenerator, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.otpGenerator = otpGenerator;
    }

    @Override
    protected void onDatabaseReady() throws DatabaseInitializationFailedException {
        // The id is the EXTRA_ACCOUNT_ID extra that AccountDetailActivity.createIntent puts on the
        // intent.
        Account account = database.getAccount(activity.getIntent().getStringExtra(AccountDetailActivity.EXTRA_ACCOUNT_ID));
        // The latest record can be null, and showAccount then leaves the latest-login section as
        // it is.
        activity.showAccount(account, otpGenerator, database.getLatestRecord(account));
    }

    public void start() {
        routeToNextScreen();
    }
}
