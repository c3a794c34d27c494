/*
 * Main screen listing the accounts. onCreate inflates the binding, injects the presenter, wires
 * the scan and manual-entry actions and the list's action listener, may ask for notification
 * permission, and starts the presenter, which later calls showAccounts with an adapter from the
 * database. List actions come back through the AccountActionListener methods and either go to the
 * presenter or open another screen. Between onResume and onPause the presenter listens for login
 * requests and calls openLoginRequest.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.guardian.accountlist.AccountListAdapter;
import com.auth0.guardian.ui.settings.UserSettingsActivity;

import actions.AccountActionListener;
import app.account.Account;
import app.binding.ActivityMainBinding;
import app.di.AccountListComponent;
import app.di.AccountListModule;
import settings.AppPreferences;
import settings.NotificationsKt;

/**
 * The main screen: the enrolled accounts with their live codes.
 */
public class AccountListActivity extends BaseGuardianActivity implements AccountActionListener {

    private static final String EXTRA_ASK_NOTIFICATIONS = "ASK_NOTIFICATIONS";

    AccountListPresenter presenter;
    AppPreferences appPreferences;

    protected ActivityMainBinding binding;

    /**
     * @param askNotifications whether the screen asks for the notification permission when it
     *                         is missing.
     */
    public static Intent createIntent(Context context, boolean askNotifications) {
        // onCreate reads this flag back to decide whether to ask for notifications.
        return new Intent(context, AccountListActivity.class).putExtra(EXTRA_ASK_NOTIFICATIONS, askNotifications);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Injection fills presenter, so it has to come before presenter.start() and before the
        // lifecycle callbacks that use it.
        AccountListComponent.builder()
                .setActivityModule(new AccountListModule(this))
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);

        // One listener serves both the floating button and the scan-code text, so both open
        // enrollment in the same way.
        View.OnClickListener scan = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFromBottom(EnrollActivity.createIntent(AccountListActivity.this, false));
            }
        };
        binding.fab.setOnClickListener(scan);
        binding.content.scanCodeText.setOnClickListener(scan);
        // Manual entry is the only way into ManuallyCodeActivity from this screen.
        binding.content.manualCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFromBottom(ManuallyCodeActivity.createIntent(AccountListActivity.this));
            }
        });
        // This activity takes the list's edit, delete, move and click callbacks.
        binding.content.accountRecyclerView.setAccountActionListener(this);

        // The flag defaults to false, so an intent that lacks the extra never asks for the
        // permission.
        NotificationsKt.requestIfNeeded(this, getIntent().getBooleanExtra(EXTRA_ASK_NOTIFICATIONS, false));
        presenter.start();
    }

    /**
     * The empty screen shows while the list has no rows.
     */
    void showAccounts(final AccountListAdapter adapter) {
        binding.content.accountRecyclerView.setAdapter(adapter);
        // Shows the empty-state layout when the adapter has no items and hides it otherwise. Only
        // onChanged is overridden, so only full data-set change notifications update it, and range
        // insert or remove notifications leave it as it was.
        RecyclerView.AdapterDataObserver emptyState = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.content.emptyAccountsLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        adapter.registerAdapterDataObserver(emptyState);
        // Registering does not call onChanged, so this direct call sets the right state before any
        // data changes.
        emptyState.onChanged();
    }

    void openLoginRequest(String requestId) {
        // The request id from a push event is passed on, and the other two arguments stay null.
        startActivity(PendingLoginListActivity.createIntent(this, requestId, null, null));
    }

    @Override
    public void onEditAccount(Account account) {
        startActivityFromRight(EditAccountActivity.createIntent(this, account.readId()));
    }

    @Override
    public void onDeleteAccount(Account account) {
        // Deletion is left to the presenter's interactor, and the list is not touched here.
        presenter.deleteAccount(account);
    }

    @Override
    public void onAccountMoved(int fromPosition, int toPosition) {
        // Both positions go unchanged to the database reorder.
        presenter.moveAccount(fromPosition, toPosition);
    }

    @Override
    public void onGuardianClicked(Account account, CardView sharedView) {
        // The shared card view is not used here, and the detail screen opens with a right slide
        // and is found by id alone.
        startActivityFromRight(AccountDetailActivity.createIntent(this, account.readId()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivityFromRight(new Intent(this, UserSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the login-request listener active
        // only while the screen is in front.
        presenter.startListening();
    }

    @Override
    protected void onPause() {
        // The listener is removed before super.onPause(), so it mirrors the order used in
        // onResume.
        presenter.stopListening();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The list view's realm is closed before super.onDestroy() tears the activity down.
        binding.content.accountRecyclerView.closeRealm();
        super.onDestroy();
    }
}
