/*
 * Checked error for a failed key rotation, with or without an underlying cause.
 */
package com.auth0.guardian.db;

public class KeyRotationFailedException extends Exception {
    public KeyRotationFailedException(String message) {
        super(message);
    }

    public KeyRotationFailedException(String message, Throwable error) {
        super(message, error);
    }
}
