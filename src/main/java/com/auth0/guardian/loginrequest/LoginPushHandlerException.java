/*
 * Unchecked exception, so callers need not declare it, built from a message with or without an
 * underlying cause.
 */
package com.auth0.guardian.loginrequest;

public class LoginPushHandlerException extends RuntimeException {
    public LoginPushHandlerException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public LoginPushHandlerException(final String message) {
        super(message);
    }
}
