package com.auth0.guardian.db;

import android.content.Context;

import app.account.Account;
import app.account.AccountList;
import app.account.AccountRealmList;
import app.account.Record;
import app.account.RecordList;
import app.account.RecordRealmList;
import app.account.Tenant;

import com.auth0.guardian.accountlist.AccountListAdapter;

import io.realm.c0_2;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.j0_2;
import io.realm.q0_2;
import io.realm.u0_2;
import io.realm.x0_2;

import java.io.File;
import java.util.Date;
import java.util.List;

import pendinglogin.PendingLoginRealmRecyclerViewAdapter;

/**
 * Implements AccountDatabase on Realm. Nothing can be read or written until open() succeeds and
 * stores a configuration.
 */
public class RealmAccountDatabase implements AccountDatabase {

    /**
     * Pairs by index with SORT_FIELDS, so both arrays must stay the same length.
     */
    static final x0_2[] SORT_ORDERS = new x0_2[]{
        x0_2.ASCENDING, x0_2.ASCENDING
    };

    /**
     * Sorts by "order" and breaks ties with "createdAt". The account list adapter and
     * reorderAccounts share this ordering, so the indices passed to reorderAccounts refer to rows
     * in that list.
     */
    static final String[] SORT_FIELDS = new String[] {"order", "createdAt"};

    private final Context context;
    private j0_2 realmConfiguration;

    public RealmAccountDatabase(Context context) {
        this.context = context;
        // Null means not open. isOpen() and isInitialized() test this field.
        this.realmConfiguration = null;
    }

    private j0_2 createRealmConfiguration(byte[] key, String fileName) throws DatabaseInitializationFailedException {

        try {
            j0_2.a_2 configBuilder = new j0_2.a_2()
                .f(8) // schema version
                .d(new com.auth0.guardian.db.AccountMigration());

            // A null or empty key adds no key to the configuration.
            if (key != null && key.length > 0) {
                configBuilder.b(key);
            }
            // A null file name leaves the builder's default file name in place.
            if (fileName != null) {
                configBuilder.e(fileName);
            }
            return configBuilder.a();
        } catch (IllegalArgumentException e) {
            throw new DatabaseInitializationFailedException("Failed to create realm configuration", e);
        }
    }


    /**
     * The device list adapter and countEnrollments() both use this query, so the count matches the
     * rows that list shows.
     */
    private u0_2 buildEnrollmentQuery(c0_2 realm) {
        return realm.B0(Record.class)
            .m("state")
            .l("account")
            .g()
            .i("createdAt", x0_2.ASCENDING);

    }

    @Override
    public AccountList queryAccountsByPushToken(String pushToken) {
        // The realm is not closed here. It goes to AccountRealmList together with the results
        // taken from it.
        c0_2 realm = openRealm(realmConfiguration);
        u0_2 realmResults = realm.B0(Account.class)
            .l("tenant")
            .t("pushToken", pushToken)
            .g();
        return new AccountRealmList(realm, realmResults);
    }

    @Override
    public PendingLoginRealmRecyclerViewAdapter createDeviceListAdapter(Context context) {
        c0_2 realm = openRealm(realmConfiguration);
        u0_2 realmResults = buildEnrollmentQuery(realm);
        return new PendingLoginRealmRecyclerViewAdapter(context, realm, realmResults, true);
    }

    @Override
    public List getAccountsWithSigningKey() {
        c0_2 realm = openRealm(realmConfiguration);

        u0_2 accountResults = realm.B0(Account.class)
            .l("tenant")
            .m("signingKey")
            .g();

        // The result is taken before close(), and the realm is closed before the list is returned.
        List unmanagedResult = realm.j0(accountResults);
        realm.close();
        return unmanagedResult;

    }

    @Override
    public int countEnrollments() {
        c0_2 realm = openRealm(realmConfiguration);
        int count = buildEnrollmentQuery(realm).size();
        realm.close();
        return count;
    }

    @Override
    public boolean isInitialized() {
        // isOpen() is checked first so the call below never runs on a null configuration.
        return isOpen() && realmConfiguration.f() != null;
    }


    @Override
    public AccountListAdapter createAccountListAdapter(Context context) {
        c0_2 realm = openRealm(realmConfiguration);
        u0_2 realmResults = realm.B0(Account.class)
            .g()
            .l(SORT_FIELDS, SORT_ORDERS);
        return new AccountListAdapter(context, realm, realmResults, true);
    }

    @Override
    public AccountList queryAccountsUpdatedSince(Date localUpdatedAt) {
        c0_2 realm = openRealm(realmConfiguration);
        u0_2 realmResults = realm.B0(Account.class)
            .l("tenant")
            .o("tenant.updatedAt", localUpdatedAt)
            .g();
        return new AccountRealmList(realm, realmResults);
    }

    @Override
    public void updateAccount(final Account account) {

        c0_2 realm = openRealm(realmConfiguration);
        // This stamps the caller's object, so the caller's Account also carries the new updatedAt.
        account.writeUpdatedAt(new Date());
        realm.a();
        realm.m0(account);
        realm.r();

        realm.close();

    }

    /***
     * Get the latest approved enrollment from the database, the latest by date
     */
    @Override
    public Record getLatestApprovedEnrollment(Account account) {
        c0_2 realm = openRealm(realmConfiguration);
        u0_2 results = realm.B0(Record.class)
            .e("account.id", account.readId())
            .e("state", "approved")
            .g()
            .i("date", x0_2.DESCENDING);

        Record enrollment = null;

        if (results.size() > 0) {
            Record entry = (Record) results.first();
            // Returns a new Record built from the first result, taken before close(). Returns null
            // when there are no matches.
            enrollment = new Record(entry);
        }

        realm.close();

        return enrollment;

    }

    @Override
    public boolean isEmpty() {
        c0_2 realm = openRealm(realmConfiguration);
        boolean isEmpty = realm.B0(Account.class).a() <= 0;
        realm.close();
        return isEmpty;
    }

    @Override
    public void reorderAccounts(final int indexA, final int indexB, final OperationCallback callback) {

        // Equal indices report success without opening the database.
        if (indexA == indexB) {
            // nothing to do
            callback.onSuccess();
            return;
        }

        c0_2 realm;

        // Open failures go to the callback instead of escaping. openRealm can throw
        // DatabaseInitializationFailedException without declaring it, and catching Exception
        // covers that.
        try {
            realm = openRealm(realmConfiguration);
        } catch (Exception exception) {
            callback.onFailure(exception);
            return;
        }

        realm.s0(
            new c0_2.b_2() {
                @Override
                public void a(c0_2 _realm) {
                    int realmMinIndex = Math.min(indexA, indexB);
                    int realmMaxIndex = Math.max(indexA, indexB);

                    // Only rows 0..max are loaded and rewritten. Rows after the larger index keep
                    // their order values.
                    List realmTypeResults = _realm.B0(Account.class)
                        .g()
                        .l(SORT_FIELDS, SORT_ORDERS)
                        .subList(0, realmMaxIndex + 1);

                    int accountCount = realmTypeResults.size();

                    if (realmMinIndex > accountCount) {
                        throw new AccountDatabase.ReorderFailedException("Reorder failed, invalid request: min reorder index < size");
                    }

                    if (realmMaxIndex > accountCount) {
                        realmMaxIndex = accountCount;
                    }

                    // Save the unmanaged results once, and then use them as reference
                    List<Account> realmResults = _realm.j0(realmTypeResults);

                    // Rows before the moved range get their position as their order. A row is
                    // written only when its value differs.
                    for (int i = 0; i < realmMinIndex; i++) {
                        Account currentAccount = realmResults.get(i);
                        if(currentAccount.readOrder() != null && currentAccount.readOrder() == i) {
                            continue;
                        }
                        currentAccount.writeOrder(i);
                        _realm.m0(currentAccount);
                    }

                    // Example: moving 1 to 3 sets rows 2 and 3 to orders 1 and 2, and row 1 to
                    // order 3. Moving 3 to 1 sets rows 1 and 2 to orders 2 and 3, and row 3 to
                    // order 1.
                    boolean shiftUp = indexA < indexB;
                    int shiftIncrement = shiftUp ? -1 : 1;

                    // The moved account itself is skipped, the ones in between shift by one place
                    if (shiftUp) {
                        realmMinIndex++;
                    } else {
                        realmMaxIndex--;
                    }

                    for (int i = realmMinIndex; i <= realmMaxIndex; i++) {
                        Account currentAccount = realmResults.get(i);

                        int desiredOrder = i + shiftIncrement;
                        if(currentAccount.readOrder() != null && currentAccount.readOrder() == desiredOrder) {
                            continue;
                        }

                        currentAccount.writeOrder(desiredOrder);
                        _realm.m0(currentAccount);
                    }

                    // indexA is read from the list copied before any order was rewritten, so it
                    // still names the row the caller dragged.
                    Account changedAccount = realmResults.get(indexA);
                    changedAccount.writeOrder(indexB);
                    _realm.m0(changedAccount);
                }
            },
            new c0_2.b_2.b_3() {
                @Override
                public void b() {

                    callback.onSuccess();
                }
            },
            new c0_2.b_2.a_2() {
                @Override
                public void onError(Throwable error) {
                    callback.onFailure(error);

                }
            });
        realm.close();
    }

    @Override
    public void deleteAccount(Account account) {
        c0_2 realm = openRealm(realmConfiguration);
        try {
            realm.a();
            // The account is looked up by id inside the transaction. Its id then selects the
            // records to remove, so this lookup must come before the account is deleted.
            final Account managedAccount = (Account) realm.B0(Account.class)
                .e("id", account.readId())
                .h();

            u0_2 results = realm.B0(Record.class)
                .e("account.id", managedAccount.readId())
                .g();

            // Deletes in this order: the account's records, then its tenant if present, then the
            // account itself.
            results.f();

            q0_2 tenant = managedAccount.readTenant();
            if (tenant != null) {
                tenant.A0();
            }

            managedAccount.A0();
            realm.r();
        } catch (Exception e) {
            // Any exception rolls back every deletion above and is rethrown. The realm is closed
            // in every case.
            realm.b();
            throw e;
        } finally {
            realm.close();
        }
    }

    @Override
    public void saveAccount(Account account) {
        c0_2 realm = openRealm(realmConfiguration);
        realm.a();
        realm.m0(account);
        realm.r();
        realm.close();
    }

    @Override
    public RecordList queryEnrollments(Account account) {
        c0_2 realm = openRealm(realmConfiguration);

        final u0_2 realmResults = realm.B0(Record.class)
            .e("account.id", account.readId())
            .m("state")
            .g();
        return new RecordRealmList(realm, realmResults);

    }

    @Override
    public Account getAccount(String accountId) {
        c0_2 realm = openRealm(realmConfiguration);
        Account entry = (Account) realm.B0(Account.class)
            .e("id", accountId)
            .h();

        Account result = null;

        if (entry != null) {
            result = new Account(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public Account getAccountByIdIgnoreCase(String accountId) {
        c0_2 realm = openRealm(realmConfiguration);
        Account entry = (Account) realm.B0(Account.class)
            .q("id", accountId)
            .h();

        Account result = null;

        if (entry != null) {
            result = new Account(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public void replaceEnrollment(Record record) {
        c0_2 realm = openRealm(realmConfiguration);

        realm.a();
        // Records with the same deviceAccountId are removed in the same transaction before the new
        // one is written, so the new record replaces them instead of adding a duplicate.
        realm.B0(Record.class)
            .e("deviceAccountId", record.readDeviceAccountId())
            .g()
            .f();

        realm.m0(record);
        realm.r();
        realm.close();

    }

    @Override
    public void updateEnrollment(Record record) {

        c0_2 realm = openRealm(realmConfiguration);
        record.writeUpdatedAt(new Date());
        realm.a();
        realm.m0(record);
        realm.r();

        realm.close();

    }

    @Override
    public boolean isOpen() {
        return realmConfiguration != null;
    }

    @Override
    public void open(byte[] encryptionKey) throws DatabaseInitializationFailedException {
        try {
            // Opens and closes the realm once to check the key and file. The configuration is
            // stored only after that succeeds.
            j0_2 configuration = createRealmConfiguration(encryptionKey, null);
            c0_2 realm = openRealm(configuration);
            realm.close();
            realmConfiguration = configuration;
        } catch (DatabaseInitializationFailedException e) {
            // On failure the database goes back to not open.
            realmConfiguration = null;
            throw e;
        }
    }

    c0_2 openRealm(j0_2 config) {
        try {
            // Every failure comes out as a DatabaseInitializationFailedException. Its message
            // tells a needed migration apart from other failures.
            return c0_2.u0(config);
        } catch (RealmFileException | IllegalArgumentException e) {
            throw sneakyThrow(new DatabaseInitializationFailedException("Failed to initialize database", e));
        } catch (RealmMigrationNeededException e) {
            throw sneakyThrow(new DatabaseInitializationFailedException("Database migration is needed", e));
        } catch (RealmError e) {
            // A RealmError message carries the configuration text, or a marker when the
            // configuration is null.
            String configString = config == null ? "realmConfiguration == null" : config.toString();
            throw sneakyThrow(new DatabaseInitializationFailedException(configString, e));
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the exception is thrown unchanged and this
        // method never returns. The return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    @Override
    public void rotateEncryptionKey(byte[] currentKey, byte[] newKey) throws DatabaseInitializationFailedException, KeyRotationFailedException {

        // Open the current database with the current key
        j0_2 currentConfig = createRealmConfiguration(currentKey, null);
        // realmConfiguration is never changed here. It still holds whatever open() stored.
        c0_2 currentRealm = openRealm(currentConfig);
        String currentPath = currentRealm.H();

        // Create a temporary location on the file system for the new database
        File tempFile = new File(context.getFilesDir(), "new.realm");
        // A "new.realm" left from an earlier run is removed first. This uses the same name passed
        // as fileName below.
        if (tempFile.exists()) {
            boolean success = tempFile.delete();
            if (!success) {
                throw new KeyRotationFailedException(String.format("File %s already exists and could not be deleted", tempFile.getAbsolutePath()));
            }
        }

        String tempPath;
        try {
            // Create temporary database with the new key and open it
            j0_2 tempConfig = createRealmConfiguration(newKey, "new.realm");
            c0_2 tempRealm = openRealm(tempConfig);
            tempPath = tempRealm.H();

            tempRealm.a();
            try {
                // Query the current Realm, pull data into memory so it can
                // be copied into the temp Realm
                u0_2 accountQuery = currentRealm.B0(Account.class).g();
                List<Account> listAccounts = currentRealm.j0(accountQuery);

                u0_2 enrollmentQuery = currentRealm.B0(Record.class).g();
                List<Record> listEnrollments = currentRealm.j0(enrollmentQuery);

                // Accounts are written before records, and both go in within one transaction on
                // the temp realm.
                tempRealm.n0(listAccounts);
                tempRealm.n0(listEnrollments);
                tempRealm.r();

            } catch (Exception e) {
                // If any exception occurs, rollback and rethrow the exception
                tempRealm.b();
                // A failed copy is rolled back, and both realms are closed before the exception
                // leaves. The current file is left untouched.
                throw new KeyRotationFailedException("Failed to copy data to new database", e);
            } finally {
                tempRealm.close();
            }
        } finally {
            // Always close the current Realm
            currentRealm.close();
        }

        // For a current path P, the backup is named P + ".old.realm".
        String oldRealmPath = String.format("%s.old.realm", currentPath);

        // If this rename fails, the current file is still in place.
        if (!new File(currentPath).renameTo(new File(oldRealmPath))) {
            throw new KeyRotationFailedException(String.format("Failed to rename %s to %s", currentPath, oldRealmPath));
        }

        // If this rename fails, the current data exists only at oldRealmPath.
        if (!new File(tempPath).renameTo(new File(currentPath))) {
            throw new KeyRotationFailedException(String.format("Failed to rename %s to %s", tempPath, currentPath));
        }

        // This runs only after the new file is already in place under currentPath.
        if (!new File(oldRealmPath).delete()) {
            throw new KeyRotationFailedException(String.format("Failed to delete old file %s", oldRealmPath));
        }
    }

    @Override
    public Record getEnrollment(String id) {
        c0_2 realm = openRealm(realmConfiguration);
        Record entry = (Record) realm.B0(Record.class)
            .e("id", id)
            .h();

        Record result = null;

        if (entry != null) {
            result = new Record(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public void saveTransaction(Tenant tenant) {

        c0_2 realm = openRealm(realmConfiguration);
        tenant.writeUpdatedAt(new Date());
        realm.a();
        realm.m0(tenant);
        realm.r();
        realm.close();

    }
}
