// Stands for io.realm.exceptions.RealmMigrationNeededException: a store whose schema needs a migration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
}
