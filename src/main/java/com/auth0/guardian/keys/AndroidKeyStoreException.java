/*
 * Checked exception that only wraps a detail message and an underlying cause.
 */
package com.auth0.guardian.keys;

public class AndroidKeyStoreException extends Exception {
    public AndroidKeyStoreException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
