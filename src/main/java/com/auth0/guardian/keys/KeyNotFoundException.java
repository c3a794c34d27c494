/*
 * Checked exception holding only a detail message, with no cause attached.
 */
package com.auth0.guardian.keys;

public class KeyNotFoundException extends Exception {
    public KeyNotFoundException(final String detailMessage) {
        super(detailMessage);
    }
}
