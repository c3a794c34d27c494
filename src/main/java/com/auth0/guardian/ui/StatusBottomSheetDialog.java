package com.auth0.guardian.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.auth0.guardian.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet the user cannot dismiss. Hides are counted so that overlapping timed hides close
 * it only once the last one runs.
 */
public class StatusBottomSheetDialog extends BottomSheetDialog {

    private StatusView statusView;
    private int pendingHideCount;

    public StatusBottomSheetDialog(Context context) {
        super(context, R.style.GuardianBottomSheetDialog_NonDismissible);
        // Set here as well as in the style, so neither back press nor an outside touch closes it.
        this.setCancelable(false);

        statusView = new StatusView(context);
        this.setContentView(statusView);
        pendingHideCount = 0;
    }

    public void showError(String text) {
        statusView.showError(text);
        show();
    }

    /**
     * Sets the {@link StatusView} to display the specified error message then hides the view after the specified time elapses.
     *
     * @param text         to display
     * @param timeInMillis elapsed time until the view hides
     */
    public void showErrorThenHide(final String text, final long timeInMillis) {
        showError(text);
        hideAfterDelay(timeInMillis);
    }

    public void showMessage(String text) {
        statusView.showMessage(text);
        show();
    }

    /**
     * Sets the {@link StatusView} to display the specified message then hides the view after the specified time elapses.
     *
     * @param text         to display
     * @param timeInMillis elapsed time until the view hides
     */
    public void showMessageThenHide(final String text, final long timeInMillis) {
        showMessage(text);
        hideAfterDelay(timeInMillis);
    }

    public void showProgress() {
        statusView.showProgress();
        show();
    }

    public void showSuccess(String text) {
        statusView.showSuccess(text);
        show();
    }

    /**
     * Sets the {@link StatusView} to display the specified success message then hides the view after the specified time elapses.
     *
     * @param text         to display
     * @param timeInMillis elapsed time until the view hides
     */
    public void showSuccessThenHide(final String text, final long timeInMillis) {
        showSuccess(text);
        hideAfterDelay(timeInMillis);
    }

    /**
     * Hides the {@link StatusView} without delay, unless other delayed hides are still pending.
     */
    @Override
    public void hide() {
        // Even a zero delay is posted, so hiding is asynchronous. It is held off while other
        // delayed hides are still pending.
        hideAfterDelay(0L);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each call adds one pending hide. For example, hideAfterDelay(3000) followed by hide() makes
     * 2; at 0 ms the count is 1 and nothing happens, and at 3000 ms it is 0 and the sheet hides.
     */
    public void hideAfterDelay(long timeInMillis) {
        pendingHideCount++;
        // The runnable runs on the main thread. A later show() does not cancel pending hides.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                pendingHideCount--;
                                if (pendingHideCount < 1) {
                                    // super.hide() is called directly, because this class's hide()
                                    // would add another pending hide.
                                    StatusBottomSheetDialog.super.hide();
                                }
                            }
                        },
                        timeInMillis);
    }
}
