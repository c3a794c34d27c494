// Stands for io.realm.RealmObject: the base class of stored models; a stored one knows its store.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {

    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
