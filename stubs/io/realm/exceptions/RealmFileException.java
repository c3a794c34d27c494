// Stands for io.realm.exceptions.RealmFileException: a store file that can't be read or written.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
