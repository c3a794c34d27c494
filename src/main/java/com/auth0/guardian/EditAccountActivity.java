/*
 * Lets the user change how one account is shown (its label, icon and highlight color), with an
 * on-screen header previewing each change as it is made. onCreate inflates the layout, injects the
 * presenter through the component builder and then starts it. Once an Account is available,
 * bindAccount fills the header and the three inputs and wires listeners that push every edit
 * straight into the header. The save menu item hands saving to the presenter. A drop-shadow
 * controller is created on each resume and detached on each pause.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.auth0.guardian.ui.AccountHeaderBinder;
import com.auth0.guardian.ui.AccountIcon;
import com.auth0.guardian.ui.ColorChooserView;
import com.auth0.guardian.ui.DropShadowController;
import com.auth0.guardian.ui.IconChooserView;

import app.account.Account;
import app.account.Tenant;
import analytics.AnalyticsEvent;
import app.binding.EditAccountBinding;
import app.di.EditAccountComponentFactory;
import app.di.EditAccountModule;

public class EditAccountActivity extends BaseGuardianActivity {

    /**
     * Intent extra key under which createIntent stores the id of the account to edit.
     */
    static final String EXTRA_ACCOUNT_ID = "ACCOUNT_ID";

    /**
     * Filled by inject in onCreate and null before that, so start must come after injection.
     */
    EditAccountPresenter presenter;

    protected EditAccountBinding binding;
    /**
     * Replaced on every onResume and detached in onPause, so it only points at a live controller
     * while the activity is resumed.
     */
    private DropShadowController dropShadow;

    public static Intent createIntent(Context context, String accountId) {
        return new Intent(context, EditAccountActivity.class).putExtra(EXTRA_ACCOUNT_ID, accountId);
    }

    /**
     * The fallback title is the tenant's name when the account has a tenant, and otherwise its
     * issuer. It serves as the input hint and as the header label whenever the input is emptied.
     */
    public void bindAccount(Account account) {
        String originalTitle;
        Tenant tenant = account.readTenant();
        if (tenant != null) {
            originalTitle = tenant.readName();
        } else {
            originalTitle = account.readIssuer();
        }

        AccountHeaderBinder.create(account)
                .bind(binding.accountHeader);

        binding.nameInput.setHint(originalTitle);
        // Copies the label the header binder just set, so the header must be bound before this
        // line.
        binding.nameInput.setText(binding.accountHeader.getLabel());
        // Moves the cursor to the end of the prefilled text so typing appends to it.
        binding.nameInput.setSelection(binding.nameInput.getText().length());
        // Added after setText, so the initial fill does not fire it; only later user edits update
        // the header.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String label = binding.nameInput.getText().toString();
                // An empty input, for example after the user deletes every character, makes the
                // header fall back to the tenant name or issuer rather than show a blank label.
                if (label.isEmpty()) {
                    binding.accountHeader.setLabel(originalTitle);
                } else {
                    binding.accountHeader.setLabel(label);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The default picture is the tenant's picture URL when there is a tenant; otherwise it is
        // an icon picked from the issuer name.
        if (tenant != null) {
            binding.iconChooser.setDefaultPictureUrl(tenant.readPictureUrl());
        } else {
            binding.iconChooser.setDefaultIcon(AccountIcon.fromName(account.readIssuer()));
        }

        // A stored icon id overrides the default as the initial selection; with no stored id, the
        // default set above stays selected.
        if (account.readIconId() != null) {
            binding.iconChooser.setSelectedIcon(AccountIcon.fromValue(account.readIconId()));
        }

        binding.iconChooser.setListener(new IconChooserView.IconSelectionListener() {
            @Override
            public void onIconSelected(AccountIcon icon) {
                binding.accountHeader.setPictureResource(icon.getDrawableRes());
            }

            @Override
            public void onPictureUrlSelected(String pictureUrl) {
                binding.accountHeader.setPictureUrl(pictureUrl);
            }
        });

        // Starts from the account's saved color; every later pick recolors the header highlight.
        binding.colorChooser.setSelectedColor(account.readColor());
        binding.colorChooser.setListener(new ColorChooserView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                binding.accountHeader.setHighlightColor(color);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishSlideRight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before presenter.start, because bindAccount reads every view
        // through it.
        binding = EditAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Injection fills presenter, so presenter.start must follow this chain.
        EditAccountComponentFactory.builder()
                .appComponent(getAppComponent())
                .module(new EditAccountModule(this))
                .build()
                .inject(this);
        presenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_account_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finishSlideRight();
                return true;

            case R.id.action_save:
                // The completion event is tracked straight after asking the presenter to save,
                // whatever the save's outcome.
                presenter.saveAccount();
                tracker.track(AnalyticsEvent.COMPLETED_EDIT);
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onPause() {
        // The controller is detached before super.onPause, pairing with the fresh one built in
        // onResume.
        dropShadow.detach();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new controller is built on each resume because onPause detached the previous one.
        dropShadow = new DropShadowController(findViewById(R.id.drop_shadow_top), binding.container, -1);
    }
}
