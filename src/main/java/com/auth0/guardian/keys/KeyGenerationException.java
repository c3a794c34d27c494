/*
 * Checked exception built from a detail message, either alone or together with an underlying
 * cause, by choice of constructor.
 */
package com.auth0.guardian.keys;

public class KeyGenerationException extends Exception {
    public KeyGenerationException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public KeyGenerationException(final String detailMessage) {
        super(detailMessage);
    }
}
