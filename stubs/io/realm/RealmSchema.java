// Stands for io.realm.RealmSchema: the classes of a store, during a migration (compile-only here).
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract void remove(String className);
}
