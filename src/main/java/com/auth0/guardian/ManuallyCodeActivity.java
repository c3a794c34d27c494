/*
 * Manual entry screen for adding an account from a typed secret or a TOTP URI. Two text watchers
 * copy the code and name fields into codeInput and accountName, and together these gate the
 * continue button. On submit, input starting with the TOTP URI prefix goes to
 * presenter.enrollWithUri; anything else must pass Base32 checks before presenter.enrollTotp.
 * Errors appear inline as alarm text plus an error-colored card border, and any edit to the code
 * clears them.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.auth0.android.guardian.sdk.otp.utils.Base32;

import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import app.binding.ActivityManuallyCodeBinding;
import app.di.ManuallyCodeModule;
import app.di.ManuallyCodeComponent;

public class ManuallyCodeActivity extends BaseGuardianActivity {

    ManualCodeHandler presenter;

    private ActivityManuallyCodeBinding binding;
    /**
     * Both fields start empty, so the continue button stays disabled until the user has typed into
     * both.
     */
    private String codeInput = "";
    private String accountName = "";

    /**
     * Hides the alarm text and restores the card's normal border color set in showError's
     * counterpart.
     */
    private void resetErrorState() {
        binding.alarmText.setVisibility(View.GONE);
        binding.codeCardView.setStrokeColor(ContextCompat.getColor(this,R.color.color_card_border_create_password));
    }

    private void updateSubmitButton() {
        // Enabled only when both inputs are non-empty.
        binding.continueButton.setEnabled(codeInput.length() > 0 && accountName.length() > 0);
    }

    /**
     * Creates an intent that launches ManuallyCodeActivity
     *
     * @param context     the app's context
     * @return An {@link Intent} 'launcher intent'
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ManuallyCodeActivity.class);
    }

    private void submitCode() {
        // The URI path skips local Base32 checks and passes only codeInput; the typed account name
        // is not sent on this path.
        if (codeInput.startsWith("otpauth://totp/")) {
            presenter.enrollWithUri(codeInput);
        } else {
            validateAndAdd(codeInput, accountName);
        }
    }

    private void setupListeners() {
        // Focuses the code field and asks the window to show the soft keyboard for it.
        binding.codeInput.requestFocus();
        WindowCompat.getInsetsController(getWindow(), binding.codeInput).show(WindowInsetsCompat.Type.ime());
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the code clears a previous error before the new text is stored.
                resetErrorState();
                codeInput = s.toString();
                updateSubmitButton();
            }
        });
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                accountName = s.toString();
                updateSubmitButton();
            }
        });
        // Opens the scanner with the first-launch flag set, so the scanner shows its logo
        // navigation icon instead of the cancel icon.
        binding.returnText.setOnClickListener(this::openScanner);
        binding.continueButton.setOnClickListener(this::onSubmitClicked);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void openScanner(View v) {
        finish();
        startActivity(EnrollActivity.createIntent(this, true));
    }

    private void onSubmitClicked(View v) {
        submitCode();
    }

    private void onBackClicked(View v) {
        finishSlideRight();
    }

    private void showError(String error) {
        binding.alarmText.setVisibility(View.VISIBLE);
        binding.alarmText.setText(error);
        binding.codeCardView.setStrokeColor(ContextCompat.getColor(this,R.color.colorErrorBackground));
    }

    /**
     * Accepts only input of at least 16 characters that is uppercase Base32: full 8-character
     * groups, optionally followed by a tail of 2, 4, 5 or 7 characters padded with '=' to 8. For
     * example, a 16-character string of letters A–Z and digits 2–7 is two full groups and passes.
     * Lowercase letters, the digits 0, 1, 8 or 9, or an 8-character input all fail.
     */
    private void validateAndAdd(String input, String accountName) {
        try {
            if (input.length() < 16 || !Pattern.compile("^(?:[A-Z2-7]{8})*" +
                    "(?:[A-Z2-7]{2}={6}|[A-Z2-7]{4}={4}|[A-Z2-7]{5}={3}" +
                    "|[A-Z2-7]{7}=)?$").matcher(input).matches()) {
                // Throwing here sends length and pattern failures into the same catch as real
                // decoding errors, so the user sees one invalid-code message for all of them.
                throw new Base32.DecodingException("Code length < 16 or not in Base32");
            }

            byte[] inputBytes = Base32.decode(input);
            SecretKeySpec key = new SecretKeySpec(inputBytes, "RAW");

            Base32.encode(inputBytes);
            // The presenter receives the original text, not the decoded bytes.
            presenter.enrollTotp(input, accountName);
        } catch (Base32.DecodingException | IllegalArgumentException e) {
            showError(getString(R.string.invalid_code));
        }
    }

    public void showInvalidCodeError() {
        showError(getString(R.string.invalid_code));
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityManuallyCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Injection must finish before presenter.retry, and the binding must already be set
        // because the listeners read its views.
        ManuallyCodeComponent.builder()
                .module(new ManuallyCodeModule(ManuallyCodeActivity.this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        presenter.retry();

        setupListeners();
    }
}
