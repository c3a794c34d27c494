/*
 * Shows one account. onCreate builds the layout and the up-enabled action bar, injects the
 * presenter and starts it, and the presenter later calls showAccount with the account, the code
 * generator and the latest login record. The account id travels as the intent extra that
 * createIntent sets. Up and back both leave with a slide to the right.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;


import com.auth0.guardian.ui.AccountHeaderBinder;
import com.auth0.guardian.ui.LoginRequestView;
import com.auth0.guardian.ui.OTPCodeView;

import app.account.Account;
import app.account.Record;
import app.di.AccountDetailComponent;
import app.di.AccountDetailModule;
import app.loginrequest.OtpGenerator;
import settings.AppPreferences;

/**
 * One server-enrolled account: its header, its one-time code and its latest approved login.
 */
public class AccountDetailActivity extends BaseGuardianActivity {

    static final String EXTRA_ACCOUNT_ID = "ACCOUNT_ID";

    AccountDetailPresenter presenter;
    AppPreferences appPreferences;

    public static Intent createIntent(Context context, String accountId) {
        return new Intent(context, AccountDetailActivity.class).putExtra(EXTRA_ACCOUNT_ID, accountId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Injection fills presenter, so it has to run before presenter.start() below.
        AccountDetailComponent.builder()
                .setActivityModule(new AccountDetailModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);
        presenter.start();
    }

    void showAccount(Account account, OtpGenerator otpGenerator, Record latestLogin) {
        AccountHeaderBinder.create(account).bind(findViewById(R.id.accountHeader));
        ((OTPCodeView) findViewById(R.id.otpCodeView)).startTicker(account, otpGenerator);
        // With no latest record, nothing here touches the latest-login layout, so it keeps the
        // visibility the layout gives it.
        if (latestLogin != null) {
            LoginRequestView login = findViewById(R.id.latestLogin);
            // The record's creation time is shown with both date and time, formatted for the
            // device's settings.
            login.setDate(DateUtils.formatDateTime(this, latestLogin.readCreatedAt().getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            login.setLocation(latestLogin.readOwner());
            login.setBrowser(latestLogin.readStatus());
            findViewById(R.id.latestLoginLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finishSlideRight();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves exactly as up does, with the same slide.
        finishSlideRight();
    }
}
