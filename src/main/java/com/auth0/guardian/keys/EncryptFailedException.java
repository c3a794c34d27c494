/*
 * Checked exception wrapping a detail message and the cause of a failure.
 */
package com.auth0.guardian.keys;

public class EncryptFailedException extends Exception {
    public EncryptFailedException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
