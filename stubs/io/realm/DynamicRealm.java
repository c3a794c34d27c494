// Stands for io.realm.DynamicRealm: the untyped store a migration works on (compile-only here).
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
