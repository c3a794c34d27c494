/*
 * Checked exception wrapping a detail message and the cause of a failure.
 */
package com.auth0.guardian.keys;

public class DecryptFailedException extends Exception {
    public DecryptFailedException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
