/*
 * Turns scanned QR text into a stored account and reports the outcome through the
 * EnrollmentCallback passed to enrollFromQrCode. The text is tried first as a Guardian enrollment
 * URI. If that parses, the device is enrolled over the network, tenant info is then fetched, and
 * the account is saved, in that order, through DeviceEnrollCallback and TenantInfoCallback.
 * Otherwise the text is tried as a generic TOTP URI, which is validated and saved at once. The
 * callback and the Guardian client live in fields that each enrollFromQrCode call overwrites, so
 * the asynchronous callbacks use whatever the latest call stored.
 */
package guardian.enroll;

import android.net.Uri;
import android.util.Log;

import com.auth0.android.guardian.sdk.Enrollment;
import com.auth0.android.guardian.sdk.otp.utils.Base32;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;
import com.auth0.guardian.enroll.InvalidQRException;

import app.account.Account;
import app.account.Tenant;
import app.api.ApiClient;
import crash.CrashReporter;
import settings.AppPreferences;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

public class GuardianEnrollment {

    private static final String TAG = GuardianEnrollment.class.getName();
    /**
     * Algorithm names accepted by validateOtpParams, compared after uppercasing.
     */
    private final Set supportedAlgorithms = new HashSet();
    private final ApiClient clientFactory;
    private final AppPreferences config;
    private final AccountDatabase accountDatabase;
    /**
     * Set for each Guardian enrollment and read again by DeviceEnrollCallback.createAccount to
     * request tenant info on the same domain.
     */
    private com.auth0.android.guardian.sdk.TenantClient guardianClient;
    /**
     * Overwritten on each enrollFromQrCode call. reportError and saveAccount always notify the
     * current value.
     */
    private EnrollmentCallback callback;
    private final CrashReporter crashReporter;
    private static final String TOTP_BEGINNING = "^(?:[A-Z2-7]{8})*";
    private static final String TOTP_ENDING = "(?:[A-Z2-7]{2}={6}|[A-Z2-7]{4}={4}|[A-Z2-7]{5}={3}|[A-Z2-7]{7}=)?$";
    /**
     * A match means the whole string is zero or more groups of 8 Base32 characters (A–Z, 2–7),
     * optionally followed by one final group of 2, 4, 5 or 7 characters padded with "=" to 8. For
     * example, "AAAAAAAABBBBBBBB" and "AAAAAAAABB======" match, while lowercase letters or a bare
     * 3-character tail do not.
     */
    private static final String TOTP_PATTERN = TOTP_BEGINNING + TOTP_ENDING;


    public GuardianEnrollment(ApiClient clientFactory, AppPreferences config, AccountDatabase accountDatabase, CrashReporter crashReporter) {
        this.clientFactory = clientFactory;
        this.config = config;
        this.accountDatabase = accountDatabase;
        this.crashReporter = crashReporter;

        supportedAlgorithms.add("SHA1");
        supportedAlgorithms.add("SHA256");
        supportedAlgorithms.add("SHA512");
    }

    /**
     * Throws Base32.DecodingException or IllegalArgumentException. enrollFromQrCode catches both
     * and reports them as an invalid QR code. The rules are: digits from 1 to 8, period of at
     * least 1, and the algorithm in supportedAlgorithms ignoring case.
     */
    private void validateOtpParams(String secret, GenericQr data) throws Base32.DecodingException {
        // The pattern only allows lengths that are multiples of 8, so together with the length
        // test the accepted sizes are 16, 24, 32 and so on.
        if (secret.length() < 16 || !Pattern.compile(TOTP_PATTERN).matcher(secret).matches()) {
            throw new Base32.DecodingException("Code length < 16 or not in Base32");
        }
        if (data.getDigits() <= 0 || data.getDigits() > 8) {
            throw new IllegalArgumentException("digits less than 1 or bigger than 8");
        }
        if (data.getPeriod() <= 0) {
            throw new IllegalArgumentException("period less than 1");
        }

        // Uppercasing lets "sha256" pass, but the Account later receives the algorithm string
        // unchanged.
        if (!supportedAlgorithms.contains(data.getAlgorithm().toUpperCase())) {
            throw new IllegalArgumentException("not supported algorithm");
        }
    }


    /**
     * The callback is notified before logging. IOExceptions, such as failed network requests, go
     * to the network-failure log and everything else goes to the general failure log.
     */
    private void reportError(Throwable throwable) {
        callback.onError(throwable);
        if (throwable instanceof IOException) {
            crashReporter.logNetworkFailure(throwable);

        } else {
            crashReporter.logFailure(throwable);

        }
    }



    /**
     * Success is signalled only after addAccount returns. A database initialization failure goes
     * to both the callback and the crash reporter. Any other exception thrown by addAccount
     * propagates to the caller.
     */
    private void saveAccount(Account account) {
        try {
            accountDatabase.addAccount(account);
            callback.onSuccess();

        } catch (DatabaseInitializationFailedException ex) {
            callback.onError(ex);
            crashReporter.logFailure(ex);
        }
    }

    public void enrollFromQrCode(String qrData, EnrollmentCallback callback, boolean noUser) {
        this.callback = callback;
        GuardianQr guardianQr = GuardianQr.parse(qrData);

        if (guardianQr != null) {

            guardianClient = this.clientFactory.forDomain(guardianQr.getBaseUrl());
            // Asynchronous: the method returns right away, and the result arrives later in
            // DeviceEnrollCallback.
            guardianClient.enroll(guardianQr.getEnrollmentTxId(), config.getAndroidId(), config.getDeviceName(), config.getGcmToken())
                    .enqueue(new DeviceEnrollCallback(guardianQr));
            return;
        }

        GenericQr genericQr = GenericQr.parse(qrData);
        if (genericQr != null) {
            try {
                final String secret = genericQr.getSecret();
                this.validateOtpParams(secret, genericQr);

                // A decode failure jumps to the catch below and is reported as an invalid QR code.
                byte[] key = Base32.decode(secret);
                final SecretKeySpec secretKey = new SecretKeySpec(key, "RAW");
                Base32.encode(key);

                final String user;
                if (noUser) {
                    // A single space, not null, stands for "no user".
                    user = " ";
                } else {
                    user = genericQr.getUser();
                }

                // The account stores the Base32 secret string as scanned, not the decoded bytes.
                final Account newAccount = new Account(genericQr.getPeriod(), genericQr.getDigits(),
                        genericQr.getSecret(), genericQr.getAlgorithm(), genericQr.getIssuer(),
                        user);

                // Puts a fixed "authenticator.google.com/" prefix before the id the Account
                // already holds. This matches the "host/device id" shape used for Guardian
                // accounts.
                newAccount.writeId(String.format("%s/%s", "authenticator.google.com", newAccount.readId()));

                this.saveAccount(newAccount);
            } catch (Exception ex) {
                this.reportError(new InvalidQRException("Not a valid QR code"));
            }
            return;
        }

        // Reached only when neither parser accepted the text.
        this.reportError(new InvalidQRException("Not a valid QR code"));
    }


    /**
     * First step of the Guardian path: it turns the server's enrollment response into an unsaved
     * account and then starts the tenant-info request.
     */
    private class DeviceEnrollCallback implements com.auth0.android.guardian.sdk.networking.RequestCallback {

        private final GuardianQr guardianQr;

        private DeviceEnrollCallback(GuardianQr guardianQr) {
            this.guardianQr = guardianQr;
        }

        @Override
        public void onResult(Object enrollmentInfo) {
            // Assumes the request result is an Enrollment. Any other type fails with
            // ClassCastException.
            createAccount((Enrollment) enrollmentInfo);
        }

        @Override
        public void onFailure(Throwable error) {
            Log.e(TAG, "Could not enroll device", error);
            reportError(error);
        }

        public void createAccount(Enrollment deviceAccount) {
            final Account newAccount = new Account(deviceAccount.getPeriod(), deviceAccount.getDigits(),
                    deviceAccount.getSecret(), deviceAccount.getAlgorithm(), guardianQr.getIssuer(),
                    guardianQr.getUser());

            newAccount.writeId(String.format("%s/%s", Uri.parse(guardianQr.getBaseUrl()).getAuthority(),
                    deviceAccount.getDeviceAccountId()));

            // The issuer fills both name slots for now. TenantInfoCallback may replace them once
            // tenant info arrives.
            Tenant tenant = new Tenant(guardianQr.getBaseUrl(), guardianQr.getIssuer(), guardianQr.getIssuer(), null);
            // The epoch timestamp makes any real update time compare as later.
            tenant.writeUpdatedAt(new Date(0));
            newAccount.writeTenant(tenant);


            newAccount.writeDeviceId(deviceAccount.getDeviceAccountId());
            newAccount.writeDeviceToken(deviceAccount.getDeviceToken());
            newAccount.writePushService("GCM");
            newAccount.writePushToken(deviceAccount.getPushToken());
            newAccount.writeSigningKey(deviceAccount.getSigningKey().getEncoded());

            // The account is saved only from TenantInfoCallback, whether that request succeeds or
            // fails.
            guardianClient.getTenantInfo().enqueue(new TenantInfoCallback(newAccount));
        }
    }

    /**
     * Second and last step of the Guardian path. Tenant info is optional, so both outcomes end in
     * saveAccount.
     */
    private class TenantInfoCallback implements com.auth0.android.guardian.sdk.networking.RequestCallback {

        private final Account account;

        private TenantInfoCallback(Account account) {
            this.account = account;
        }

        @Override
        public void onResult(Object tenantInfo) {
            applyTenantInfo((Map) tenantInfo);
        }

        @Override
        public void onFailure(Throwable error) {
            Log.e(TAG, "Could not get tenant info", error);
            crashReporter.logTenantInfoFailure(error);
            // Enrollment still succeeds, keeping the tenant names taken from the QR issuer.
            saveAccount(account);
        }

        /**
         * Overwrites the QR-derived names. A key missing from the map writes null into that field.
         */
        public void applyTenantInfo(Map<String, String> tenantInfo) {
            Tenant tenant = account.readTenant();
            tenant.writeName(tenantInfo.get("name"));
            tenant.writeFriendlyName(tenantInfo.get("friendly_name"));
            tenant.writePictureUrl(tenantInfo.get("picture_url"));
            saveAccount(account);
        }
    }
}
