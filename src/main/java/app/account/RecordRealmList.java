/*
 * Wraps a Realm and its RealmResults as a RecordList; closing it closes that Realm.
 */
package app.account;

import io.realm.Realm;
import io.realm.RealmResults;

// Closeable wrapper around Realm data.
public class RecordRealmList extends CloseableListWrapper implements RecordList {

    public RecordRealmList(Realm realm, RealmResults results) {
        super(realm, results);
    }
}
