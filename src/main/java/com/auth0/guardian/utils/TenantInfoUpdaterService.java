/*
 * Refreshes account tenant info in the background through an injected AccountInfoUpdater. It
 * refreshes the account named in the intent's extra, or every account when the extra is absent.
 * Work is queued through JobIntentService under one fixed job id.
 */
package com.auth0.guardian.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.auth0.guardian.GuardianService;

import settings.AccountInfoUpdater;

/**
 * Refreshes the tenant info of one account (an intent made by newIntent) or of every account.
 */
public class TenantInfoUpdaterService extends GuardianService {

    private static final String EXTRA_ACCOUNT_ID = "com.auth0.guardian.utils.extra.ACCOUNT_ID";

    AccountInfoUpdater accountInfoUpdater;

    public static Intent newIntent(Context context, String accountId) {
        return new Intent(context, TenantInfoUpdaterService.class).putExtra(EXTRA_ACCOUNT_ID, accountId);
    }

    public static void enqueue(Context context, Intent intent) {
        // Every enqueue uses job id 10400. JobIntentService needs the same id for all work of this
        // class.
        JobIntentService.enqueueWork(context, TenantInfoUpdaterService.class, 10400, intent);
    }

    public static void startUpdate(Context context, Intent intent) {
        // Only queues the intent; it has no separate path for an immediate start.
        enqueue(context, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID);
        // An intent without the extra, such as one with no extras at all, refreshes every account.
        if (accountId != null) {
            accountInfoUpdater.refreshAccountInfo(accountId);
        } else {
            accountInfoUpdater.refreshAllAccounts();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate, before any onHandleWork call, which needs accountInfoUpdater
        // set.
        getAppComponent().injectTenantInfoUpdater(this);
    }
}
