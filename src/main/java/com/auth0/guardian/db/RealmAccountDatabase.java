/*
 * Stores accounts, their tenants and login request records in a Realm database and answers the
 * app's queries over them. initialize() opens the database once with an encryption key to check
 * it, then keeps the configuration. Every other method opens its own Realm from that configuration
 * through openRealm, which turns opening failures into DatabaseInitializationFailedException.
 * Methods returning single objects, counts or copied lists close their Realm before returning,
 * while the list and adapter methods pass the still-open Realm along with live results. Writes run
 * in transactions with copyToRealmOrUpdate, reorder rewrites the "order" field asynchronously, and
 * rotateKey copies all data into a file encrypted with a new key and swaps the files.
 */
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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.util.Date;
import java.util.List;

import pendinglogin.PendingLoginRealmRecyclerViewAdapter;

/**
 * Implements AccountDatabase on Realm. Nothing can be read or written until initialize() succeeds and
 * stores a configuration.
 */
public class RealmAccountDatabase implements AccountDatabase {

    /**
     * One entry per SORT_FIELDS entry, both ascending: a lower order comes first, and among equal
     * orders the earlier createdAt comes first.
     */
    static final Sort[] SORT_ORDERS = new Sort[]{
        Sort.ASCENDING, Sort.ASCENDING
    };

    /**
     * Sorts by "order" and breaks ties with "createdAt". The account list adapter and
     * reorder share this ordering, so the indices passed to reorder refer to rows
     * in that list.
     */
    static final String[] SORT_FIELDS = new String[] {"order", "createdAt"};

    /**
     * Used only by rotateKey, to find the app's files directory for the temporary database; the
     * adapter methods take their own context.
     */
    private final Context context;
    /**
     * Null until initialize() succeeds and reset to null when it fails; every query and write
     * opens its Realm from this value.
     */
    private RealmConfiguration realmConfiguration;

    public RealmAccountDatabase(Context context) {
        this.context = context;
        this.realmConfiguration = null;
    }

    /**
     * Builds a configuration at schema version 8 with AccountMigration for upgrading older files.
     * The builder reports bad arguments with IllegalArgumentException, which is rethrown as
     * DatabaseInitializationFailedException.
     */
    private RealmConfiguration createRealmConfiguration(byte[] key, String fileName) throws DatabaseInitializationFailedException {

        try {
            RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                .schemaVersion(8)
                .migration(new com.auth0.guardian.db.AccountMigration());

            // A null or zero-length key gives an unencrypted configuration, whose
            // getEncryptionKey() is null, so isInitialized() then reports false.
            if (key != null && key.length > 0) {
                configBuilder.encryptionKey(key);
            }
            // A null fileName keeps Realm's default file; rotateKey passes a name only for its
            // temporary database.
            if (fileName != null) {
                configBuilder.name(fileName);
            }
            return configBuilder.build();
        } catch (IllegalArgumentException e) {
            throw new DatabaseInitializationFailedException("Failed to create realm configuration", e);
        }
    }


    /**
     * The pending login adapter and countPendingLogins() both use this query, so the count
     * matches the rows that list shows.
     */
    private RealmResults buildPendingLoginQuery(Realm realm) {
        // Pending means no state yet and still linked to an account; the oldest createdAt comes
        // first.
        return realm.where(Record.class)
            .isNull("state")
            .isNotNull("account")
            .findAll()
            .sort("createdAt", Sort.ASCENDING);

    }

    @Override
    public AccountList getAccountsWithOtherPushToken(String pushToken) {
        // Keeps accounts that have a tenant and whose pushToken differs from the given one; the
        // returned list receives the open Realm with the live results.
        Realm realm = openRealm(realmConfiguration);
        RealmResults realmResults = realm.where(Account.class)
            .isNotNull("tenant")
            .notEqualTo("pushToken", pushToken)
            .findAll();
        return new AccountRealmList(realm, realmResults);
    }

    @Override
    public PendingLoginRealmRecyclerViewAdapter createPendingLoginAdapter(Context context) {
        Realm realm = openRealm(realmConfiguration);
        RealmResults realmResults = buildPendingLoginQuery(realm);
        // The adapter receives the open Realm and the live sorted results, so this method does not
        // close the Realm.
        return new PendingLoginRealmRecyclerViewAdapter(context, realm, realmResults, true);
    }

    @Override
    public List getLegacyAccounts() {
        Realm realm = openRealm(realmConfiguration);

        // Legacy accounts are those with a tenant but no signingKey.
        RealmResults accountResults = realm.where(Account.class)
            .isNotNull("tenant")
            .isNull("signingKey")
            .findAll();

        // copyFromRealm detaches the rows, so the returned list stays readable after the Realm
        // closes on the next line.
        List unmanagedResult = realm.copyFromRealm(accountResults);
        realm.close();
        return unmanagedResult;

    }

    @Override
    public int countPendingLogins() {
        Realm realm = openRealm(realmConfiguration);
        int count = buildPendingLoginQuery(realm).size();
        realm.close();
        return count;
    }

    @Override
    public boolean isInitialized() {
        // True only when a configuration exists and holds a key, so an initialize() with a null or
        // empty key counts as open but not initialized.
        return isOpen() && realmConfiguration.getEncryptionKey() != null;
    }


    @Override
    public AccountListAdapter createAdapter(Context context) {
        Realm realm = openRealm(realmConfiguration);
        // Includes accounts without a tenant and sorts by SORT_FIELDS, the same query reorder
        // runs, so adapter positions match reorder's indices.
        RealmResults realmResults = realm.where(Account.class)
            .findAll()
            .sort(SORT_FIELDS, SORT_ORDERS);
        return new AccountListAdapter(context, realm, realmResults, true);
    }

    @Override
    public AccountList getAccountsUpdatedBefore(Date localUpdatedAt) {
        Realm realm = openRealm(realmConfiguration);
        // Accounts without a tenant are excluded before comparing tenant.updatedAt, which must be
        // strictly earlier than the given date.
        RealmResults realmResults = realm.where(Account.class)
            .isNotNull("tenant")
            .lessThan("tenant.updatedAt", localUpdatedAt)
            .findAll();
        return new AccountRealmList(realm, realmResults);
    }

    @Override
    public void updateAccount(final Account account) {

        Realm realm = openRealm(realmConfiguration);
        // The timestamp is written on the caller's object first, then copyToRealmOrUpdate inserts
        // the object or replaces the row with the same primary key.
        account.writeUpdatedAt(new Date());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(account);
        realm.commitTransaction();

        realm.close();

    }

    /***
     * Get the account's latest approved login request from the database, the latest by date
     */
    @Override
    public Record getLatestRecord(Account account) {
        Realm realm = openRealm(realmConfiguration);
        // Filters by account id and state "approved" and sorts newest date first, so first() is
        // the latest; null is returned when none match.
        RealmResults results = realm.where(Record.class)
            .equalTo("account.id", account.readId())
            .equalTo("state", "approved")
            .findAll()
            .sort("date", Sort.DESCENDING);

        Record latest = null;

        if (results.size() > 0) {
            Record entry = (Record) results.first();
            // A new Record is built from the managed row before the Realm closes, so the caller
            // gets an object separate from that row.
            latest = new Record(entry);
        }

        realm.close();

        return latest;

    }

    @Override
    public boolean isEmpty() {
        Realm realm = openRealm(realmConfiguration);
        // Counts every account, with or without a tenant.
        boolean isEmpty = realm.where(Account.class).count() <= 0;
        realm.close();
        return isEmpty;
    }

    @Override
    public void reorder(final int fromPosition, final int toPosition, final OperationCallback callback) {

        // Equal positions change nothing, so success is reported without opening the database.
        if (fromPosition == toPosition) {
            // nothing to do
            callback.onSuccess();
            return;
        }

        Realm realm;

        try {
            // A failure to open is handed to the callback instead of being thrown to the caller.
            realm = openRealm(realmConfiguration);
        } catch (Exception exception) {
            callback.onFailure(exception);
            return;
        }

        // The transaction runs asynchronously; an exception inside it, such as
        // ReorderFailedException, reaches callback.onFailure through OnError, and a completed
        // commit reaches callback.onSuccess.
        realm.executeTransactionAsync(
            new Realm.Transaction() {
                @Override
                public void execute(Realm _realm) {
                    // Only rows from the lower to the higher position change place; rows after the
                    // higher position are never rewritten.
                    int realmMinIndex = Math.min(fromPosition, toPosition);
                    int realmMaxIndex = Math.max(fromPosition, toPosition);

                    List realmTypeResults = _realm.where(Account.class)
                        .findAll()
                        .sort(SORT_FIELDS, SORT_ORDERS);

                    int accountCount = realmTypeResults.size();

                    if (realmMinIndex >= accountCount) {
                        throw new AccountDatabase.ReorderFailedException("Reorder failed, invalid request: min reorder index < size");
                    }

                    // A target past the end is clamped to the last row; with 5 accounts and
                    // positions 1 and 9, the window becomes rows 1 to 4.
                    if (realmMaxIndex >= accountCount) {
                        realmMaxIndex = accountCount - 1;
                    }

                    realmTypeResults = realmTypeResults.subList(0, realmMaxIndex + 1);

                    // Save the unmanaged results once, and then use them as reference
                    List<Account> realmResults = _realm.copyFromRealm(realmTypeResults);

                    // Rows before the window get their index as order, which normalises gaps or
                    // duplicates there; rows already holding that value are not written.
                    for (int i = 0; i < realmMinIndex; i++) {
                        Account currentAccount = realmResults.get(i);
                        if(currentAccount.readOrder() != null && currentAccount.readOrder() == i) {
                            continue;
                        }
                        currentAccount.writeOrder(i);
                        _realm.copyToRealmOrUpdate(currentAccount);
                    }

                    // Moving a row down the list (fromPosition < toPosition) moves the rows in
                    // between up by one, so they take order i - 1; moving it up gives them i + 1.
                    boolean shiftUp = fromPosition < toPosition;
                    int shiftIncrement = shiftUp ? -1 : 1;

                    // The moved account itself is skipped, the ones in between shift by one place
                    if (shiftUp) {
                        realmMinIndex++;
                    } else {
                        realmMaxIndex--;
                    }

                    // Example: from 1 to 3 gives rows 2 and 3 the orders 1 and 2 and row 1 the
                    // order 3; from 3 to 1 gives rows 1 and 2 the orders 2 and 3 and row 3 the
                    // order 1.
                    for (int i = realmMinIndex; i <= realmMaxIndex; i++) {
                        Account currentAccount = realmResults.get(i);

                        int desiredOrder = i + shiftIncrement;
                        if(currentAccount.readOrder() != null && currentAccount.readOrder() == desiredOrder) {
                            continue;
                        }

                        currentAccount.writeOrder(desiredOrder);
                        _realm.copyToRealmOrUpdate(currentAccount);
                    }

                    // fromPosition is read from the list copied before any order was rewritten, so
                    // it still names the row the caller dragged.
                    Account changedAccount = realmResults.get(fromPosition);
                    // The dragged row takes toPosition, the place the shifted rows have left free.
                    changedAccount.writeOrder(toPosition);
                    _realm.copyToRealmOrUpdate(changedAccount);
                }
            },
            new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {

                    callback.onSuccess();
                }
            },
            new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    callback.onFailure(error);

                }
            });
        realm.close();
    }

    @Override
    public void delete(Account account) {
        // Records, tenant and account are removed in one transaction; any exception cancels it and
        // is rethrown, and the Realm is closed in every case.
        Realm realm = openRealm(realmConfiguration);
        try {
            realm.beginTransaction();
            final Account managedAccount = realm.where(Account.class)
                .equalTo("id", account.readId())
                .findFirst();

            // Records are found through their account link, so they are deleted while the account
            // still exists.
            RealmResults results = realm.where(Record.class)
                .equalTo("account.id", managedAccount.readId())
                .findAll();

            results.deleteAllFromRealm();

            // The tenant is read from the managed account before that account is deleted, and
            // deleted together with it.
            RealmObject tenant = managedAccount.readTenant();
            if (tenant != null) {
                tenant.deleteFromRealm();
            }

            managedAccount.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            realm.close();
        }
    }

    @Override
    public void addAccount(Account account) {
        // Inserts the account or replaces the row with the same primary key; unlike updateAccount,
        // it does not stamp updatedAt.
        Realm realm = openRealm(realmConfiguration);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(account);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public RecordList getRecordsFor(Account account) {
        Realm realm = openRealm(realmConfiguration);

        // Selects the account's records that have no state yet, the same condition as the pending
        // login query but for one account; the returned list keeps the open Realm.
        final RealmResults realmResults = realm.where(Record.class)
            .equalTo("account.id", account.readId())
            .isNull("state")
            .findAll();
        return new RecordRealmList(realm, realmResults);

    }

    @Override
    public Account getAccount(String accountId) {
        Realm realm = openRealm(realmConfiguration);
        // Matches the id exactly; the row is copied into a new Account before the Realm closes,
        // and null is returned when no account matches.
        Account entry = realm.where(Account.class)
            .equalTo("id", accountId)
            .findFirst();

        Account result = null;

        if (entry != null) {
            result = new Account(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public Account findAccountByPattern(String pattern) {
        Realm realm = openRealm(realmConfiguration);
        // Uses Realm's like matching, where * matches any run of characters and ? a single
        // character; the first match is copied, or null is returned.
        Account entry = realm.where(Account.class)
            .like("id", pattern)
            .findFirst();

        Account result = null;

        if (entry != null) {
            result = new Account(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public void saveLoginRequest(Record record) {
        Realm realm = openRealm(realmConfiguration);

        realm.beginTransaction();
        // Every record with the same deviceAccountId is deleted in the same transaction before the
        // insert, so afterwards the saved record is the only one with that value.
        realm.where(Record.class)
            .equalTo("deviceAccountId", record.readDeviceAccountId())
            .findAll()
            .deleteAllFromRealm();

        realm.copyToRealmOrUpdate(record);
        realm.commitTransaction();
        realm.close();

    }

    @Override
    public void updateLoginRequest(Record record) {

        Realm realm = openRealm(realmConfiguration);
        // Stamps updatedAt on the caller's record, then inserts or replaces the row by primary
        // key.
        record.writeUpdatedAt(new Date());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(record);
        realm.commitTransaction();

        realm.close();

    }

    @Override
    public boolean isOpen() {
        // Only reports that a configuration was stored; no Realm is held open between calls.
        return realmConfiguration != null;
    }

    @Override
    public void initialize(byte[] encryptionKey) throws DatabaseInitializationFailedException {
        try {
            // A null fileName opens the default file; the configuration is stored only after a
            // successful open and close, which checks the key and runs any migration.
            RealmConfiguration configuration = createRealmConfiguration(encryptionKey, null);
            Realm realm = openRealm(configuration);
            realm.close();
            realmConfiguration = configuration;
        } catch (DatabaseInitializationFailedException e) {
            realmConfiguration = null;
            throw e;
        }
    }

    /**
     * Maps file and argument errors, a needed migration and other RealmError into
     * DatabaseInitializationFailedException; for RealmError the message is the configuration's
     * text, or a fixed text when it is null.
     */
    Realm openRealm(RealmConfiguration config) {
        try {
            return Realm.getInstance(config);
        } catch (RealmFileException | IllegalArgumentException e) {
            throw sneakyThrow(new DatabaseInitializationFailedException("Failed to initialize database", e));
        } catch (RealmMigrationNeededException e) {
            throw sneakyThrow(new DatabaseInitializationFailedException("Database migration is needed", e));
        } catch (RealmError e) {
            String configString = config == null ? "realmConfiguration == null" : config.toString();
            throw sneakyThrow(new DatabaseInitializationFailedException(configString, e));
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so nothing is checked at run time and the exception propagates
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    @Override
    public void rotateKey(byte[] currentKey, byte[] newKey) throws DatabaseInitializationFailedException, KeyRotationFailedException {

        // Open the current database with the current key
        RealmConfiguration currentConfig = createRealmConfiguration(currentKey, null);
        // realmConfiguration is never changed here. It still holds whatever initialize() stored.
        Realm currentRealm = openRealm(currentConfig);
        // This path names the file that the re-encrypted copy replaces at the end.
        String currentPath = currentRealm.getPath();

        // Create a temporary location on the file system for the new database
        File tempFile = new File(context.getFilesDir(), "new.realm");
        // A leftover new.realm is removed so the copy starts from an empty file; if it cannot be
        // removed, the current Realm is closed and rotation stops.
        if (tempFile.exists()) {
            boolean success = tempFile.delete();
            if (!success) {
                currentRealm.close();
                throw new KeyRotationFailedException(String.format("File %s already exists and could not be deleted", tempFile.getAbsolutePath()));
            }
        }

        String tempPath;
        try {
            // Create temporary database with the new key and open it
            RealmConfiguration tempConfig = createRealmConfiguration(newKey, "new.realm");
            Realm tempRealm = openRealm(tempConfig);
            tempPath = tempRealm.getPath();

            tempRealm.beginTransaction();
            try {
                // Query the current Realm, pull data into memory so it can
                // be copied into the temp Realm
                RealmResults accountQuery = currentRealm.where(Account.class).findAll();
                // copyFromRealm detaches the objects so they can be inserted into the other Realm;
                // tenants are not queried on their own but follow the account links.
                List<Account> listAccounts = currentRealm.copyFromRealm(accountQuery);

                RealmResults recordQuery = currentRealm.where(Record.class).findAll();
                List<Record> listRecords = currentRealm.copyFromRealm(recordQuery);

                tempRealm.copyToRealmOrUpdate(listAccounts);
                tempRealm.copyToRealmOrUpdate(listRecords);
                // Only a committed copy leads to the file swap below; any failure cancels the
                // temporary transaction and raises KeyRotationFailedException.
                tempRealm.commitTransaction();

            } catch (Exception e) {
                // If any exception occurs, rollback and rethrow the exception
                tempRealm.cancelTransaction();
                throw new KeyRotationFailedException("Failed to copy data to new database", e);
            } finally {
                tempRealm.close();
            }
        } finally {
            // Always close the current Realm
            currentRealm.close();
        }

        // Example: a current path ending in default.realm gives an old path ending in
        // default.realm.old.realm.
        String oldRealmPath = String.format("%s.old.realm", currentPath);

        // The swap runs in three steps: move the current file aside, move the new file into its
        // place, then delete the old file. Each failed step raises KeyRotationFailedException.
        if (!new File(currentPath).renameTo(new File(oldRealmPath))) {
            throw new KeyRotationFailedException(String.format("Failed to rename %s to %s", currentPath, oldRealmPath));
        }

        if (!new File(tempPath).renameTo(new File(currentPath))) {
            throw new KeyRotationFailedException(String.format("Failed to rename %s to %s", tempPath, currentPath));
        }

        if (!new File(oldRealmPath).delete()) {
            throw new KeyRotationFailedException(String.format("Failed to delete old file %s", oldRealmPath));
        }
    }

    @Override
    public Record findLoginRequest(String id) {
        Realm realm = openRealm(realmConfiguration);
        // Matches the id exactly; the row is copied into a new Record before the Realm closes, and
        // null is returned when no record matches.
        Record entry = realm.where(Record.class)
            .equalTo("id", id)
            .findFirst();

        Record result = null;

        if (entry != null) {
            result = new Record(entry);
        }

        realm.close();
        return result;
    }


    @Override
    public void updateTenant(Tenant tenant) {

        Realm realm = openRealm(realmConfiguration);
        // Stamps updatedAt on the caller's tenant, then inserts or replaces the row by primary
        // key.
        tenant.writeUpdatedAt(new Date());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(tenant);
        realm.commitTransaction();
        realm.close();

    }
}
