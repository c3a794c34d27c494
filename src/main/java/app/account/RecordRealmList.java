package app.account;

import io.realm.c0_2;
import io.realm.u0_2;

// Closeable wrapper around Realm data.
public class RecordRealmList extends CloseableListWrapper implements RecordList {

    /**
     * Ties record results to the realm they came from, so close releases that realm.
     */
    public RecordRealmList(c0_2 realm, u0_2 results) {
        super(realm, results);
    }
}
