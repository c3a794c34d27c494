// Stands for io.realm.exceptions.RealmError: an unrecoverable error of the store.
package io.realm.exceptions;

public class RealmError extends Error {
}
