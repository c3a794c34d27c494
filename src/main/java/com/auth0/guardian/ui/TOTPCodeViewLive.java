package com.auth0.guardian.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.account.Account;
import app.loginrequest.OtpGenerator;

/**
 * Represents an TOTP generated code.
 * It shows the generated code resulting from a timed one-time-password algorithm.
 */
public class TOTPCodeViewLive extends TOTPCodeView implements CodeTicker.Listener {

    private CodeTicker ticker;
    private CodeFormatter codeFormatter;

    public TOTPCodeViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);

        initCodeFormatter();
    }

    private void initCodeFormatter() {
        codeFormatter = new CodeFormatter();
    }

    @Override
    public void onCodeExpired() {
        setHighlightTextColor();
    }

    @Override
    public void onCodeGenerated(String code) {
        this.setCode(codeFormatter.format(code));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A ticker exists only after startLiveUpdates. This restarts it after the view is detached
        // and attached again.
        if (ticker != null) {
            ticker.start(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ticker != null) {
            ticker.stop(this);
        }
    }

    /**
     * Start calculating and displaying an Authentication Code for the given account.
     * Codes use the given {@link OtpGenerator}.
     * They get colored according to the highlight set up in XML once expired.
     *
     * @param account      the account to generate a code for.
     * @param otpGenerator a generator that knows how to calculate the OTP code.
     */
    public void startLiveUpdates(Account account, OtpGenerator otpGenerator) {
        // Stop any previous ticker.
        if (ticker != null) {
            // Stopping the old ticker first keeps two tickers from updating this view at once.
            ticker.stop(this);
        }

        this.ticker = new CodeTicker(account, otpGenerator, 5000);
        this.ticker.start(this);
    }
}
