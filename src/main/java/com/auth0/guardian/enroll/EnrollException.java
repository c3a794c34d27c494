/*
 * Unchecked exception for enrollment failures, carrying only a message.
 */
package com.auth0.guardian.enroll;

public class EnrollException extends RuntimeException {

    public EnrollException(String message) {
        super(message);
    }
}
