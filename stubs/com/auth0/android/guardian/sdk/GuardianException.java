// Stand-in for the maker's SDK error: a failed call, with the error code the server answered.
package com.auth0.android.guardian.sdk;

public class GuardianException extends RuntimeException {

    private final String errorCode;

    public GuardianException(String message) {
        this(message, (Throwable) null);
    }

    public GuardianException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = null;
    }

    public GuardianException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /** The server's error code, or null when the failure did not come from the server. */
    public String getErrorCode() {
        return errorCode;
    }

    /** The device account is gone from the server. */
    public boolean isDeviceAccountNotFound() {
        return "device_account_not_found".equals(errorCode);
    }

    public boolean isEnrollmentTransactionNotFound() {
        return "enrollment_transaction_not_found".equals(errorCode);
    }

    /** The enrollment is gone from the server. */
    public boolean isEnrollmentNotFound() {
        return "enrollment_not_found".equals(errorCode);
    }

    public boolean isLoginTransactionNotFound() {
        return "login_transaction_not_found".equals(errorCode);
    }
}
