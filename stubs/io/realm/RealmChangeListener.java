// Stands for io.realm.RealmChangeListener: told after a commit changed the data it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
