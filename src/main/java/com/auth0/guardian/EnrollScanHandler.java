/*
 * Drives QR-code enrollment from the camera once the passphrase gate reports the account database
 * ready. When the database is ready it asks the activity to check camera permission; initCamera
 * then shows the scanner and starts scanning with this object as the listener. Each scanned code
 * goes to the enrollment use case. Its callback either reports completion, or maps the failure to
 * an error message and resumes the capture view for another try. The pause, resume, start and stop
 * methods act on the capture view only after initCamera has set it.
 */
package com.auth0.guardian;

import android.util.Log;

import androidx.annotation.NonNull;

import com.auth0.android.guardian.sdk.GuardianException;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.enroll.InvalidQRException;
import com.auth0.scanner.CaptureView;

import java.io.IOException;

import guardian.enroll.EnrollmentCallback;
import guardian.enroll.GuardianEnrollment;
import app.keys.KeyStorage;
import crash.CrashReporter;

public class EnrollScanHandler extends PassphraseGateHandler implements CaptureView.ResultListener {

    private static final String TAG = EnrollScanHandler.class.getName();

    @NonNull
    private final EnrollActivity activity;
    @NonNull
    private final GuardianEnrollment enrollUseCase;
    @NonNull
    private final CrashReporter errorReporter;
    @NonNull
    private final EnrollmentCallback enrollCallback;

    /**
     * Null until initCamera runs; the camera helpers skip their call while it is null.
     */
    private CaptureView captureView;

    public EnrollScanHandler(@NonNull EnrollActivity activity, @NonNull GuardianEnrollment enrollUseCase, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.enrollUseCase = enrollUseCase;
        this.errorReporter = errorReporter;
        // Built once and reused for every scanned code.
        this.enrollCallback = new EnrollmentCallback() {
            @Override
            public void onSuccess() {
                activity.onEnrollCompleted();
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "Enroll failed", error);
                // Checked in order; an error that matches no branch gets the generic message.
                if (error instanceof GuardianException) {
                    GuardianException ge = (GuardianException) error;
                    // A missing enrollment transaction gets its own message; other Guardian errors
                    // pass the server's error code through.
                    if (ge.isEnrollmentTransactionNotFound()) {
                        activity.showError("enrollment_transaction_not_found", R.string.enroll_scan_code_error_message_enrollment_transaction_not_found);
                    } else {
                        activity.showError(ge.getErrorCode(), R.string.enroll_scan_code_error_message_server_error);
                    }
                } else if (error instanceof InvalidQRException) {
                    activity.onEnrollInvalid();
                } else if (error instanceof IOException) {
                    activity.showError("no_internet", R.string.enroll_scan_code_error_message_no_internet);
                } else {
                    activity.showError("unknown_error", R.string.enroll_scan_code_error_message);
                }
                // Resumes scanning after any failure so another code can be tried; a failure to
                // resume is reported, not rethrown.
                try {
                    captureView.resume();
                } catch (Exception resumeError) {
                    errorReporter.reportError(resumeError);
                }
            }
        };
    }

    @Override
    public void onResult(String code) {
        // The activity is told enrollment began before the request is made.
        activity.onEnrollStarted();
        // Passes false, where the manual-entry handler passes true for the same call.
        enrollUseCase.enrollFromQrCode(code, enrollCallback, false);
    }

    @Override
    protected void onDatabaseReady() {
        activity.checkCameraPermission();
    }

    /**
     * Runs the passphrase gate again; reaching onDatabaseReady repeats the camera permission
     * check.
     */
    public void retry() {
        routeToNextScreen();
    }

    public void pauseCamera() {
        if (captureView != null) captureView.pause();
    }

    public void resumeCamera() {
        if(captureView != null){
            try {
                captureView.resume();
            } catch (Exception e) {
                // A camera that fails to resume is shown to the user and also reported.
                activity.showMessage("camera_initialization_failed", R.string.enroll_scan_code_error_message_camera_error);
                errorReporter.reportError(e);
            }
        }
    }

    public void startCamera() {
        if (captureView != null) {
            captureView.startScanning(this);
        }
    }

    public void stopCamera() {
        if (captureView != null) {
            captureView.stop();
        }
    }

    /**
     * Must run before the other camera methods, which do nothing while captureView is null.
     */
    public void initCamera() {
        activity.showScanner();
        captureView = activity.getCaptureView();
        captureView.startScanning(this);
    }
}
