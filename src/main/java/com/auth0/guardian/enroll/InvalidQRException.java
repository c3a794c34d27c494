/*
 * Subtype of EnrollException carrying only a message, so handlers of EnrollException also catch
 * it.
 */
package com.auth0.guardian.enroll;

public class InvalidQRException extends EnrollException {

    public InvalidQRException(String message) {
        super(message);
    }
}
