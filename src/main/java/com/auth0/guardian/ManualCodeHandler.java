/*
 * Enrolls an account from data typed in by hand rather than scanned. The input is either a raw key
 * plus account name, which is turned into an otpauth URI, or a complete URI. Both go to the
 * enrollment use case with the same callback, which closes the activity on success and shows an
 * invalid-code error on any failure. The database-ready hook does nothing, so the passphrase gate
 * only decides whether the user is sent to a passphrase screen.
 */
package com.auth0.guardian;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.scanner.CaptureView;

import guardian.enroll.EnrollmentCallback;
import guardian.enroll.GuardianEnrollment;
import app.keys.KeyStorage;
import crash.CrashReporter;

public class ManualCodeHandler extends PassphraseGateHandler {

    private static final String TAG = ManualCodeHandler.class.getName();

    @NonNull
    private final ManuallyCodeActivity activity;
    @NonNull
    private final GuardianEnrollment enrollUseCase;
    @NonNull
    private final CrashReporter errorReporter;
    @NonNull
    private final EnrollmentCallback enrollCallback;

    private CaptureView captureView;

    public ManualCodeHandler(@NonNull ManuallyCodeActivity activity, @NonNull GuardianEnrollment enrollUseCase, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.enrollUseCase = enrollUseCase;
        this.errorReporter = errorReporter;
        // Unlike the scan flow, every failure type leads to the same invalid-code message.
        this.enrollCallback = new EnrollmentCallback() {
            @Override
            public void onSuccess() {
                activity.close();
            }

            @Override
            public void onError(Throwable error) {
                activity.showInvalidCodeError();
                Log.e(TAG, "Enroll failed", error);
            }
        };
    }

    @Override
    protected void onDatabaseReady() { }

    public void retry() {
        // Runs the passphrase gate again.
        routeToNextScreen();
    }

    /**
     * Builds an otpauth URI with SHA1, 6 digits and a 30 second period. For key "ABC" and account
     * name "ex.com", params is "secret=ABC&issuer=ex.com&algorithm=SHA1&digits=6&period=30". The
     * account name is URI-encoded, so a name with "&" or "=" comes back whole.
     */
    public void enrollTotp(final String key, final String accountName) {
        final String prefix = "otpauth://totp/Example:email%40company.example?";
        // The key is inserted as given, without encoding.
        final String params = "secret=" + key + "&issuer=" + Uri.encode(accountName) + "&algorithm=SHA1&digits=6&period=30";
        enrollUseCase.enrollFromQrCode(prefix + params, enrollCallback, true);
    }

    public void enrollWithUri(String codeData) {
        // Passes codeData through unchanged, with the same true flag as enrollTotp.
        enrollUseCase.enrollFromQrCode(codeData, enrollCallback, true);
    }
}
