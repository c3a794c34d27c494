/*
 * Shows a one-time code that a CodeTicker refreshes, and lets the user copy it to the clipboard.
 * startTicker either shows a fixed no-code text and hides the copy button when the account has no
 * secret, or creates a ticker that calls back onCodeGenerated and onCodeExpired. The code is drawn
 * in both codeView and codeOverlayView, and both are always updated together. Copying strips the
 * display spacing, reveals a copied layout with a circular animation and notifies an optional
 * listener, while each new code hides that layout again.
 */
package com.auth0.guardian.ui;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

import com.auth0.guardian.R;

import app.account.Account;
import app.binding.UiOtpCodeViewBinding;
import app.loginrequest.OtpGenerator;

/**
 * Represents an OTP generated code.
 * It shows the generated code resulting from a one-time-password algorithm.
 */
public class OTPCodeView extends LinearLayout implements CodeTicker.Listener {

    private UiOtpCodeViewBinding binding;
    private CodeTicker ticker;
    private CodeFormatter codeFormatter;
    /**
     * Optional; while null, a copy notifies no one.
     */
    private OTPCodeView.CopyListener copyListener;

    public OTPCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        this.binding = UiOtpCodeViewBinding.inflate(LayoutInflater.from(context), this, true);

        codeFormatter = new CodeFormatter();
        bindCopyClick();
    }

    private void bindCopyClick() {
        binding.copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copyCode();
            }
        });
    }

    @Override
    public void onCodeExpired() {
        // Marks the shown code as expired by switching both copies to their highlight color.
        binding.codeView.setHighlightTextColor();
        binding.codeOverlayView.setHighlightTextColor();
    }

    @Override
    public void onCodeGenerated(String code) {
        setCopiedLayoutVisibility(View.INVISIBLE);

        String spacedCode = codeFormatter.format(code);
        binding.codeView.setCode(spacedCode);
        binding.codeOverlayView.setCode(spacedCode);
    }

    void copyCode() {
        // The views hold the spaced, formatted code, so spaces are removed before copying; "123
        // 456" becomes "123456".
        String code = binding.codeView.getText().toString().replace(" ", "");
        ClipData clip = ClipData.newPlainText("code", code);
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        setCopiedLayoutVisibility(View.VISIBLE);

        if (copyListener != null) {
            copyListener.onCodeCopied(code);
        }
    }

    public void startTicker(Account account, OtpGenerator otpGenerator) {
        if (account.readSecret() == null) {
            binding.codeView.setCode(getContext().getString(R.string.ui_otp_code_view_no_code));
            binding.codeOverlayView.setCode(getContext().getString(R.string.ui_otp_code_view_no_code));
            binding.copyButton.setVisibility(View.GONE);
        } else {
            // The ticker exists only on this branch, so onDetachedFromWindow has nothing to stop
            // for an account without a secret.
            ticker = new CodeTicker(account, otpGenerator, 5000);
            ticker.start(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ticker != null) {
            // Nothing here restarts the ticker when the view is attached again; only a new
            // startTicker call does.
            ticker.stop(this);
        }
    }

    void setCopiedLayoutVisibility(int visibility) {
        // Returning early keeps repeated copy taps from replaying the reveal while the layout is
        // already visible.
        if (binding.copiedLayout.getVisibility() == visibility) {
            return;
        }

        if (visibility == View.VISIBLE) {
            // The reveal starts half a copy-button width in from the layout's right edge at
            // mid-height, and the final radius reaches the top-left corner; a 400x100 layout with
            // a 60 px button gives cx 370, cy 50, radius about 373.
            int cx = binding.copiedLayout.getWidth() - binding.copyButton.getWidth() / 2;
            int cy = binding.copiedLayout.getHeight() / 2;

            float finalRadius = (float) Math.hypot(cx, cy);
            Animator animator = ViewAnimationUtils.createCircularReveal(binding.copiedLayout, cx, cy, 0, finalRadius);
            binding.copiedLayout.setVisibility(View.VISIBLE);
            animator.start();
        } else {
            binding.copiedLayout.setVisibility(visibility);
        }
    }

    /**
     * Register a listener that notifies the class when the Copy to Clipboard link is clicked.
     * Register using <code>null</code> to release the Reference.
     *
     * @param listener the listener that will be notified.
     */
    public void setOnCopyCodeClickListener(CopyListener listener) {
        copyListener = listener;
    }

    /**
     * Interface definition to be notified of copy code button events.
     */
    public interface CopyListener {

        /**
         * onCodeCopied is called when the link was clicked,
         * after copying the code to the clipboard.
         *
         * @param code the copied code.
         */
        void onCodeCopied(String code);
    }

}
