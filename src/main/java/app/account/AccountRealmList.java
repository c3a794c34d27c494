/*
 * Wraps a Realm and its RealmResults as an AccountList; closing it closes that Realm.
 */
package app.account;

import io.realm.Realm;
import io.realm.RealmResults;

// Closeable wrapper around Realm data.
public class AccountRealmList extends CloseableListWrapper implements AccountList {

    public AccountRealmList(Realm realm, RealmResults results) {
        super(realm, results);
    }
}
