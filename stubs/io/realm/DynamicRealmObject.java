// Stands for io.realm.DynamicRealmObject: an untyped stored object, during a migration (compile-only here).
package io.realm;

public abstract class DynamicRealmObject {
    public abstract void set(String fieldName, Object value);
}
