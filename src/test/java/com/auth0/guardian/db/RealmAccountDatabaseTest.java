/*
 * Exercises RealmAccountDatabase directly under a plain Application, with no app component. Each
 * test builds a fresh instance over Realm's default file. The tests cover: opening with and
 * without an encryption key and rotating that key, the sort order and reordering of the account
 * adapter, storing and updating login requests, and deleting an account together with its
 * requests. Reordering reports through a callback on the main thread, so reorder() polls the main
 * looper until the callback has run.
 */
package com.auth0.guardian.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.auth0.guardian.accountlist.AccountListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.Account;
import app.account.Record;
import app.account.Tenant;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmAccountDatabaseTest {

    /**
     * Two different 64-byte keys, the length Realm requires for an encryption key.
     */
    private static final byte[] KEY_A = key(1);
    private static final byte[] KEY_B = key(2);

    private Application context;
    private RealmAccountDatabase db;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        db = new RealmAccountDatabase(context);
    }

    @Test
    public void storeOpensOnlyWithItsKeyAndRotationMovesItToTheNewKey() throws Exception {
        // A null key opens an unencrypted store; it accepts accounts but does not count as
        // initialized.
        db.initialize(null);
        db.addAccount(account("a", 1));
        assertFalse(db.isInitialized());

        RealmAccountDatabase other = new RealmAccountDatabase(context);
        // A second instance cannot open the unencrypted file with a key, and stays closed after
        // the failure.
        assertThrows(DatabaseInitializationFailedException.class, () -> other.initialize(KEY_A));
        assertFalse(other.isOpen());

        // An empty old key stands for the unencrypted state. After rotation, opening without a key
        // fails and KEY_A works.
        db.rotateKey(new byte[0], KEY_A);
        assertThrows(DatabaseInitializationFailedException.class, () -> other.initialize(null));
        other.initialize(KEY_A);
        assertTrue(other.isInitialized());
        other.saveLoginRequest(request(other.getAccount("host/a"), "tx1"));

        // Rotating again moves the file to KEY_B. The old key then fails, and the account and
        // login request survive under the new key.
        other.rotateKey(KEY_A, KEY_B);
        assertThrows(DatabaseInitializationFailedException.class, () -> db.initialize(KEY_A));
        db.initialize(KEY_B);
        assertEquals("user-a", db.getAccount("host/a").readUser());
        assertEquals("challenge-tx1", db.findLoginRequest("host/a/tx1").readChallenge());
        // After both rotations the files directory holds only the Realm file itself.
        assertEquals(Arrays.asList("default.realm"), Arrays.asList(context.getFilesDir().list()));
    }

    @Test
    public void accountsComeSortedAndReorderMovesOneWithinTheBounds() throws Exception {
        db.initialize(KEY_A);
        // Added out of order with created dates 3, 1 and 2. The adapter sorts by creation, giving
        // a, b, c.
        db.addAccount(account("c", 3));
        db.addAccount(account("a", 1));
        db.addAccount(account("b", 2));
        AccountListAdapter adapter = db.createAdapter(context);
        assertEquals(Arrays.asList("host/a", "host/b", "host/c"), ids(adapter));

        // Moving index 0 to 2 turns a, b, c into b, c, a; moving 2 to 1 then gives b, a, c.
        assertNull(reorder(0, 2));
        assertEquals(Arrays.asList("host/b", "host/c", "host/a"), ids(adapter));
        assertNull(reorder(2, 1));
        assertEquals(Arrays.asList("host/b", "host/a", "host/c"), ids(adapter));

        // Index 3 is outside the three accounts, so the move fails with ReorderFailedException and
        // leaves the order unchanged.
        assertTrue(reorder(3, 4) instanceof AccountDatabase.ReorderFailedException);
        assertEquals(Arrays.asList("host/b", "host/a", "host/c"), ids(adapter));
        // The adapter holds its own Realm, which must be closed here.
        adapter.closeRealm();
    }

    @Test
    public void loginRequestIsStoredFoundUpdatedAndLeavesThePendingList() throws Exception {
        db.initialize(KEY_A);
        Account account = account("a", 1);
        // The broken flag is set before storing, so the final check can tell whether updating a
        // login request overwrote the account.
        account.writeBroken(true);
        db.addAccount(account);
        assertEquals(0, db.countPendingLogins());

        db.saveLoginRequest(request(db.getAccount("host/a"), "tx1"));
        assertEquals(1, db.countPendingLogins());
        Record found = db.findLoginRequest("host/a/tx1");
        // The device account id is the account id without its "host/" prefix.
        assertEquals("a", found.readDeviceAccountId());
        assertEquals("host/a", found.readAccount().readId());
        // A new request has no state, which is what counts it as pending; an unknown transaction
        // id finds nothing.
        assertNull(found.readState());
        assertNull(db.findLoginRequest("host/a/tx9"));

        // Giving the request a state and writing it back removes it from the pending count; it is
        // still the account's latest record.
        found.writeState("approved");
        db.updateLoginRequest(found);
        assertEquals(0, db.countPendingLogins());
        assertEquals("approved", db.findLoginRequest("host/a/tx1").readState());
        assertEquals("host/a/tx1", db.getLatestRecord(account).readId());
        assertTrue("writing a copy back keeps the account's broken flag", db.getAccount("host/a").realmGet$broken());
    }

    @Test
    public void deletingAnAccountDeletesItsLoginRequests() throws Exception {
        db.initialize(KEY_A);
        db.addAccount(account("a", 1));
        db.addAccount(account("b", 2));
        db.saveLoginRequest(request(db.getAccount("host/a"), "tx1"));
        db.saveLoginRequest(request(db.getAccount("host/b"), "tx2"));

        // Deleting account a removes its request too, while b's request keeps its account and
        // stays pending.
        db.delete(db.getAccount("host/a"));
        assertNull(db.getAccount("host/a"));
        assertNull(db.findLoginRequest("host/a/tx1"));
        assertEquals("host/b", db.findLoginRequest("host/b/tx2").readAccount().readId());
        assertEquals(1, db.countPendingLogins());
    }

    private Throwable reorder(int from, int to) throws InterruptedException {
        // One-element arrays let the anonymous callback write results that the polling loop reads.
        Throwable[] failure = new Throwable[1];
        boolean[] done = new boolean[1];
        db.reorder(from, to, new AccountDatabase.OperationCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable error) {
                failure[0] = error;
                done[0] = true;
            }
        });
        // Waits at most 500 rounds of 10 ms, about 5 seconds, idling the main looper each time so
        // the callback can run.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the reported failure, or null on success.
        assertTrue("reorder reported back", done[0]);
        return failure[0];
    }

    private static List<String> ids(AccountListAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(((Account) adapter.getItem(i)).readId());
        }
        return ids;
    }

    private static Account account(String deviceAccountId, long created) {
        // Every test account has the same settings except its user, which is "user-" plus the
        // device account id.
        Account account = new Account(30, 6, "JBSWY3DPEHPK3PXP", "SHA1", "Acme", "user-" + deviceAccountId);
        account.writeId("host/" + deviceAccountId);
        // The creation date in milliseconds is what the adapter sorts by.
        account.writeCreatedAt(new Date(created));
        account.writeTenant(new Tenant("https://host-" + deviceAccountId, "acme", "Acme", null));
        return account;
    }

    private static Record request(Account account, String tx) {
        // substring(5) drops "host/" from the account id. The token and challenge carry the
        // transaction id, so lookups can check which request they found.
        Record record = new Record("host", account.readId().substring(5), tx, null, new Date(),
                "token-" + tx, null, "challenge-" + tx, null, null, null, null);
        record.writeAccount(account);
        return record;
    }

    private static byte[] key(int seed) {
        // Every byte is set to the seed, so different seeds give different keys.
        byte[] key = new byte[64];
        Arrays.fill(key, (byte) seed);
        return key;
    }
}
