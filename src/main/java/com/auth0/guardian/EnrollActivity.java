package com.auth0.guardian;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.auth0.guardian.ui.StatusBottomSheetDialog;
import com.auth0.scanner.CaptureView;

import analytics.AnalyticsEvent;
import app.binding.EnrollBinding;
import app.di.EnrollComponent;
import app.di.EnrollModule;

/**
 * Scans an enrollment code with the camera, and leads to manual entry when scanning is not wanted.
 */
public class EnrollActivity extends BaseGuardianActivity {
    private static final String TAG = EnrollActivity.class.getName();

    EnrollScanHandler presenter;

    private EnrollBinding binding;
    private StatusBottomSheetDialog messageBar;

    /**
     * Creates an intent that launches EnrollActivity
     *
     * @param context     the app's context
     * @param isFirstLaunch whether this is the first time the app has been opened
     * @return An {@link Intent} 'launcher intent'
     */
    public static Intent createIntent(Context context, boolean isFirstLaunch) {
        // "FIRST_RUN" is only added when true, because onCreate tests its presence with hasExtra
        // and not its value.
        Intent intent = new Intent(context, EnrollActivity.class);
        if (isFirstLaunch) {
            intent.putExtra("FIRST_RUN", true);
        }
        return intent;
    }

    /**
     * Requests the CAMERA {@link Manifest.permission} to be granted to this app.
     */
    private void requestCameraPermission() {
        // Request code 55 must match the check in onRequestPermissionsResult; any other code falls
        // through to the superclass.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA },
                55);
    }

    private void setupListeners() {
        binding.permissionLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryCameraPermission();
            }
        });
        binding.scannerLayout.manualEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openManualEntry();
            }
        });
    }

    /**
     * Requests the {@link Manifest.permission#CAMERA} permission, unless a rationale
     * should be shown first.
     */
    private void requestCameraPermissionWithRationale() {
        // Camera permission has not been granted.
        Log.i(TAG, "CAMERA permission has NOT been granted. Requesting permission.");

        // Request directly only when no rationale has to be shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // When a rationale is due, nothing is requested here. The progress view stays up, and
            // the retry button in the permission layout issues the request.
            requestCameraPermission();
        }
    }

    /**
     * Returns {@link CaptureView} for code scanner view.
     *
     * @return {@link CaptureView} for scanner view
     */
    public CaptureView getCaptureView() {
        return binding.scannerLayout.captureView;
    }

    /**
     * Displays an error message given a string resource.
     *
     * @param strResource the string resource to retrieve the message from
     */
    public void showMessage(String resource, int strResource) {
        // Only strResource is displayed; the message hides after 3000 ms.
        messageBar.showErrorThenHide(getString(strResource), 3000);
    }

    /**
     * Verifies if the {@link Manifest.permission#CAMERA} permission is already available.
     * If the permission has been granted, the camera preview will be shown.
     * Otherwise, checks if the permission has been denied previously and request it.
     */
    public void checkCameraPermission() {
        // Check if the Camera permission is already available.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Camera permission has not been granted.
            showProgress();
            // showProgress hides the scan frame until showScanner makes it visible again.
            requestCameraPermissionWithRationale();

        } else {
            // Camera permissions is already available, show the camera preview.
            Log.i(TAG,
                    "CAMERA permission has already been granted. Displaying camera preview.");
            presenter.initCamera();
        }
    }

    /**
     * Displays a message indicating an error occurred during the enroll
     *
     * @param error       the error that occurred
     * @param errorResource the string resource to retrieve the error message from
     */
    public void showError(String error, int errorResource) {
        // The failure is tracked even while finishing; only the message is skipped, so no bottom
        // sheet is shown on a closing window.
        tracker.track(AnalyticsEvent.FAILED_ENROLL);
        if (isFinishing()) {
            return;
        }
        messageBar.showErrorThenHide(getString(errorResource), 3000);
    }

    public void onEnrollStarted() {
        tracker.track(AnalyticsEvent.STARTED_ENROLL);
        messageBar.showProgress();
    }

    public void onEnrollCompleted() {
        tracker.track(AnalyticsEvent.COMPLETED_ENROLL);
        if (isFinishing()) {
            return;
        }
        messageBar.showSuccess(getString(R.string.enroll_scan_code_success_message));
        // The 700 ms delay lets the success message be seen before the screen slides away.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishSlideDown();
            }
        }, 700);
    }

    public void onEnrollInvalid() {
        tracker.track(AnalyticsEvent.FAILED_ENROLL);
        messageBar.showErrorThenHide(getString(R.string.enroll_scan_code_invalid_message), 3000);
    }

    void openManualEntry() {
        // Finishing before starting the manual screen removes this scanner from the back stack.
        finish();
        startActivity(ManuallyCodeActivity.createIntent(this));
    }

    protected void retryCameraPermission() {
        requestCameraPermission();
    }

    public void showProgress() {
        binding.scannerLayout.scanFrame.setVisibility(View.GONE);
        binding.permissionLayout.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all the visual components that are not necessary when the camera is not visible,
     * and shows the one with the camera preview.
     */
    public void showScanner() {
        tracker.track(AnalyticsEvent.STARTED_SCAN);
        binding.permissionLayout.progressBar.setVisibility(View.GONE);
        binding.scannerLayout.scanFrame.setVisibility(View.VISIBLE);
        messageBar.hide();
    }

    @Override
    public void onBackPressed() {
        finishSlideDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EnrollBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        setupListeners();

        messageBar = new StatusBottomSheetDialog(this);

        setSupportActionBar(binding.toolbar);
        // On first run the toolbar shows the app's logo instead of a cancel icon.
        if (getSupportActionBar() == null || getIntent().hasExtra("FIRST_RUN")) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar);
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ic_cancel_24dp);
        }

        EnrollComponent.builder()
                .module(new EnrollModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        presenter.retry();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the bottom sheet here keeps its window from outliving the activity.
        messageBar.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finishSlideDown();
            return true;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pauseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Only code 55 is handled here; every other request code goes to the superclass.
        if (requestCode == 55) {
            // Received permission result for Camera permission.
            Log.i(TAG, "Received response for Camera permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera permission has been granted, preview can be displayed
                Log.i(TAG, "CAMERA permission has now been granted. Showing preview.");
                presenter.initCamera();
            } else {
                Log.i(TAG, "CAMERA permission was NOT granted.");
                // An empty result array also lands here and counts as a denial.
                tracker.track(AnalyticsEvent.FAILED_CAMERA_PERMISSION);
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera calls mirror the activity lifecycle: start and stop follow onStart and onStop,
        // and resume and pause follow onResume and onPause.
        presenter.resumeCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stopCamera();
    }

}
