/*
 * Declares the storage contract for accounts, tenants and login-request records. It is opened with
 * a password through initialize, supplies the Realm list adapters, answers account and record
 * queries, and supports key rotation and reordering. Many operations declare
 * DatabaseInitializationFailedException, so callers must handle a store that is not ready.
 */
package com.auth0.guardian.db;

import android.content.Context;

import com.auth0.android.guardian.sdk.GuardianException;
import com.auth0.guardian.accountlist.AccountListAdapter;

import java.util.Date;
import java.util.List;

import app.account.Account;
import app.account.AccountList;
import app.account.Record;
import app.account.RecordList;
import app.account.Tenant;
import pendinglogin.PendingLoginRealmRecyclerViewAdapter;

public interface AccountDatabase {

    void initialize(byte[] password) throws DatabaseInitializationFailedException;

    void updateTenant(Tenant tenant);

    void addAccount(Account account) throws DatabaseInitializationFailedException;

    void saveLoginRequest(Record record);

    void updateLoginRequest(Record record);

    void delete(Account account);

    void updateAccount(Account account) throws DatabaseInitializationFailedException;

    AccountListAdapter createAdapter(Context context);

    PendingLoginRealmRecyclerViewAdapter createPendingLoginAdapter(Context context);

    Account findAccountByPattern(String pattern);

    Account getAccount(String accountId) throws DatabaseInitializationFailedException;

    AccountList getAccountsUpdatedBefore(Date threshold) throws DatabaseInitializationFailedException;

    AccountList getAccountsWithOtherPushToken(String pushToken);

    Record getLatestRecord(Account account);

    Record findLoginRequest(String id) throws DatabaseInitializationFailedException;

    RecordList getRecordsFor(Account account);

    List getLegacyAccounts();

    int countPendingLogins() throws DatabaseInitializationFailedException;

    boolean isEmpty() throws DatabaseInitializationFailedException;

    boolean isOpen();

    boolean isInitialized();

    /**
     * Takes both the old and the new platform key. A failure surfaces as either checked exception.
     */
    void rotateKey(byte[] oldPlatformKey, byte[] newPlatformKey) throws DatabaseInitializationFailedException, KeyRotationFailedException;

    /**
     * Reports its outcome through OperationCallback instead of a return value or a thrown
     * exception.
     */
    void reorder(int fromPosition, int toPosition, OperationCallback callback);

    interface OperationCallback {
        void onSuccess();

        void onFailure(Throwable error);
    }

    /**
     * The constructor is package-private, so only code in this package can create it.
     */
    class ReorderFailedException extends GuardianException {
        ReorderFailedException(String message) {
            super(message);
        }
    }
}
