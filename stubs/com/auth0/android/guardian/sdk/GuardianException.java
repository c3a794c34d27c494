// Stands for the maker's SDK error type (not served here): an unchecked exception with a message and a cause.
package com.auth0.android.guardian.sdk;

public class GuardianException extends RuntimeException {

    public GuardianException(String message) {
        super(message);
    }

    public GuardianException(String message, Throwable cause) {
        super(message, cause);
    }
}
