/*
 * Screen for creating a passphrase. onCreate finds the input, injects the presenter and wires two
 * buttons. Generate asks the presenter for a passphrase, which it can put into the field through
 * fillPassphrase. Continue shows an indefinite "working" snackbar and submits the typed text. The
 * presenter takes the snackbar down with hideMessage and reports problems through showErrorDialog
 * with a key. The intent to continue with travels as the EXTRA_PENDING_INTENT extra.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.di.CreatePassphraseModule;
import app.di.DaggerPassphraseComponent;
import app.res2.CreatePassphrasePresenter;

/**
 * Asks for a new passphrase (or fills in a generated one); the database is then encrypted with a
 * key derived from it and the pending intent is started.
 */
public class CreatePassphraseActivity extends BaseGuardianActivity {

    CreatePassphrasePresenter presenter;

    private EditText passphraseInput;
    private Snackbar message;

    public static Intent createIntent(Context context, Intent pending) {
        return new Intent(context, CreatePassphraseActivity.class).putExtra("EXTRA_PENDING_INTENT", pending);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_passphrase);
        passphraseInput = findViewById(R.id.passphraseEdit);
        // Injection runs before the click listeners are set, so presenter is filled by the time
        // either button can be pressed.
        DaggerPassphraseComponent.builder()
                .module(new CreatePassphraseModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        findViewById(R.id.generateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.generatePassphrase();
            }
        });
        findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LENGTH_INDEFINITE keeps the snackbar up until hideMessage dismisses it.
                message = Snackbar.make(v, R.string.passphrase_working, Snackbar.LENGTH_INDEFINITE);
                message.show();
                // The text is read when Continue is pressed, so a generated passphrase that has
                // been edited is submitted as edited.
                presenter.submitPassphrase(passphraseInput.getText().toString());
            }
        });
    }

    public void fillPassphrase(String passphrase) {
        passphraseInput.setText(passphrase);
    }

    public void hideMessage() {
        // message stays null until the first Continue click, so calling hideMessage before then
        // does nothing.
        if (message != null) {
            message.dismiss();
        }
    }

    public void showErrorDialog(String key) {
        // A key k looks up the string resource error_k. getIdentifier returns 0 when no such
        // resource exists, and the generic unknown-error text is shown instead.
        int text = getResources().getIdentifier("error_" + key, "string", getPackageName());
        new AlertDialog.Builder(this)
                .setMessage(text != 0 ? text : R.string.error_unknown_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
