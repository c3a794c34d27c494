package com.auth0.guardian.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.auth0.guardian.R;

import app.binding.UiBottomStatusBarBinding;

/**
 * A bottom status bar that can either display a message, an error, or a progress indicator.
 */
public class StatusView extends FrameLayout {

    private UiBottomStatusBarBinding binding;

    public StatusView(Context context) {
        super(context);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = UiBottomStatusBarBinding.inflate(LayoutInflater.from(context), this, true);
    }


    /**
     * The view must be messageText or progressView. The other one is hidden, so exactly one is
     * ever visible.
     */
    private void showOnly(View view) {
        if (view != binding.messageText)
            binding.messageText.setVisibility(GONE);
        if (view != binding.progressView)
            binding.progressView.setVisibility(GONE);
        view.setVisibility(VISIBLE);
    }

    /**
     * Sets the view to display the specified error message.
     *
     * @param message to display
     */
    public void showError(String message) {
        // Each state sets its own background color, so no color carries over from the previous
        // state.
        this.setBackgroundColor(getResources().getColor(R.color.colorStatusBarErrorBackground));
        binding.messageText.setText(message);
        showOnly(binding.messageText);
    }

    /**
     * sets the view to display the specified message.
     *
     * @param message to display
     */
    public void showMessage(String message) {
        this.setBackgroundColor(getResources().getColor(R.color.colorStatusBarNormalBackground));
        binding.messageText.setText(message);
        showOnly(binding.messageText);
    }

    /**
     * Sets the view to display a progress spinner.
     */
    public void showProgress() {
        this.setBackgroundColor(getResources().getColor(R.color.colorStatusBarProgressBackground));
        // The previous message text is kept but hidden behind the spinner.
        showOnly(binding.progressView);
    }

    /**
     * sets the view to display the specified success message.
     *
     * @param message to display
     */
    public void showSuccess(String message) {
        this.setBackgroundColor(getResources().getColor(R.color.colorStatusBarSuccessBackground));
        binding.messageText.setText(message);
        showOnly(binding.messageText);
    }
}
