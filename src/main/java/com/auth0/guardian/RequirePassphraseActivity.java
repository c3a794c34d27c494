/*
 * Screen for entering the passphrase. onCreate inflates a view binding, injects the presenter and
 * wires the Continue button, which shows an indefinite "working" snackbar on the coordinator
 * layout and submits the typed text. The presenter later calls hideMessage to remove that
 * snackbar, or showErrorDialog with a key to report an error. createIntent carries the intent to
 * start afterwards as EXTRA_PENDING_INTENT.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.binding.ActivityRequirePassphraseBinding;
import app.di.DaggerRequirePassphraseComponent;
import app.di.RequirePassphraseModule;
import app.res2.RequirePassphrasePresenter;

/**
 * Asks for the passphrase when the stored key can't open the database; the key derived from it
 * opens the database and the pending intent is started.
 */
public class RequirePassphraseActivity extends BaseGuardianActivity {

    RequirePassphrasePresenter presenter;

    private ActivityRequirePassphraseBinding binding;
    private Snackbar message;

    public static Intent createIntent(Context context, Intent pending) {
        return new Intent(context, RequirePassphraseActivity.class).putExtra("EXTRA_PENDING_INTENT", pending);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequirePassphraseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Injection runs before the Continue listener is set, so presenter is filled before it can
        // be clicked.
        DaggerRequirePassphraseComponent.builder()
                .module(new RequirePassphraseModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snackbar stays until hideMessage dismisses it, and each click keeps only the
                // newest one in message.
                message = Snackbar.make(binding.coordinatorLayout, R.string.passphrase_working, Snackbar.LENGTH_INDEFINITE);
                message.show();
                // The passphrase is read from the binding when the button is pressed, so the
                // field's current text is sent.
                presenter.submitPassphrase(binding.passphraseInput.getText().toString());
            }
        });
    }

    public void hideMessage() {
        // message stays null until the first Continue click, so calling hideMessage before then
        // does nothing.
        if (message != null) {
            message.dismiss();
        }
    }

    public void showErrorDialog(String key) {
        // A key k looks up the string resource error_k, and when it is missing, getIdentifier
        // returns 0 and the unknown-error text is shown.
        int text = getResources().getIdentifier("error_" + key, "string", getPackageName());
        new AlertDialog.Builder(this)
                .setMessage(text != 0 ? text : R.string.error_unknown_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
