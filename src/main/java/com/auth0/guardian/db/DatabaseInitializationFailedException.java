/*
 * Checked error for a failed database setup, carrying its cause.
 */
package com.auth0.guardian.db;

public class DatabaseInitializationFailedException extends Exception {
    public DatabaseInitializationFailedException(String message, Throwable error) {
        super(message, error);
    }
}
