// Stands for io.realm.RealmObjectSchema: one stored class's fields, during a migration (compile-only here).
package io.realm;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema transform(Function function);

    public abstract RealmObjectSchema setNullable(String fieldName, boolean nullable);

    public abstract RealmObjectSchema removeField(String fieldName);

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
