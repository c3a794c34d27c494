/*
 * Moves legacy accounts to RSA signing keys after the passphrase gate opens the database.
 * migrateAll counts the legacy accounts and starts one background task per account. Each task
 * generates a key pair, stores the private key on the account and sends the public key to the
 * account's tenant. Every outcome, whether from key generation or the server callback, goes to
 * onAccountMigrated, which saves accounts that report no error. Once as many results as accounts
 * have arrived, it finishes the activity with the first error key or null.
 */
package com.auth0.guardian;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.auth0.android.guardian.sdk.GuardianException;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

import java.io.IOException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;

import app.account.Account;
import app.keys.KeyStorage;
import app.api.ApiClient;
import app.usersettings.RsaKeyPairGenerator;
import crash.CrashReporter;

public class RsaMigrationHandler extends PassphraseGateHandler {

    @NonNull
    private final RSAMigrationActivity activity;
    /**
     * Holds the same instance that is given to the superclass.
     */
    @NonNull
    private final AccountDatabase database;
    @NonNull
    private final CrashReporter errorReporter;
    @NonNull
    private final ApiClient apiClient;
    @NonNull
    private final RsaKeyPairGenerator keyPairGenerator;

    /**
     * One entry per finished account, null for success or skip; its size compared with
     * accountCount marks completion.
     */
    private final List<String> migrationResults;
    private int accountCount;

    public RsaMigrationHandler(@NonNull RSAMigrationActivity activity, @NonNull KeyStorage keyStore, @NonNull AccountDatabase database, @NonNull CrashReporter errorReporter, @NonNull ApiClient apiClient, @NonNull RsaKeyPairGenerator keyPairGenerator) {
        super(activity, keyStore, database, errorReporter);
        this.activity = activity;
        this.database = database;
        this.errorReporter = errorReporter;
        this.apiClient = apiClient;
        this.keyPairGenerator = keyPairGenerator;
        migrationResults = new ArrayList<>();
    }

    @Override
    protected void onDatabaseReady() throws DatabaseInitializationFailedException {
        migrateAll();
    }

    void migrateAll() throws DatabaseInitializationFailedException {
        List<Account> accountsToMigrate = database.getLegacyAccounts();
        // Set before any task starts, because every result is compared against it.
        accountCount = accountsToMigrate.size();
        // Clearing lets a retry count its results from zero.
        migrationResults.clear();
        activity.showMigrating();
        for (Account account : accountsToMigrate) {
            new MigrationTask(this, keyPairGenerator, apiClient, errorReporter, account).execute();
        }

        //There was nothing to migrate, finish Migration Activity
        if (accountCount == 0) {
            activity.finishMigration(null);
        }
    }

    /**
     * With 3 accounts whose results arrive as null, "no_internet", null, the third call sees size
     * 3 and finishes with "no_internet".
     */
    void onAccountMigrated(Account account, String error) {
        migrationResults.add(error);
        // Progress is reported before any save, and for failures too.
        activity.updateProgress(migrationResults.size(), accountCount);
        if (error == null) {
            try {
                // Only a null error saves; a failed save is reported but still counts as a
                // finished account.
                database.updateAccount(account);
            } catch (DatabaseInitializationFailedException e) {
                errorReporter.reportError(new GuardianException("Unable to save migrated account", e));
            }
        }

        // Equality, not greater-than, so finishMigration runs once per run as long as each account
        // reports once.
        if (migrationResults.size() == accountCount) {
            String firstError = null;
            // Picks the first non-null entry in arrival order; the result is null if every account
            // succeeded or was skipped.
            for (String errorKey : migrationResults) {
                if (errorKey == null) {
                    continue;
                }
                firstError = errorKey;
                break;
            }
            activity.finishMigration(firstError);
        }
    }

    void retry() {
        routeToNextScreen();
    }

    void onDatabaseFailed() {
        // Ends migration with the generic error key.
        activity.finishMigration("unknown_error");
    }

    /**
     * Static, with the handler held in a field. doInBackground returns once the request is queued,
     * so a null result means only that key generation worked.
     */
    private static class MigrationTask extends AsyncTask<Void, Void, GuardianException> {

        private final RsaMigrationHandler handler;
        private final RsaKeyPairGenerator keyPairGenerator;
        private final ApiClient apiClient;
        private final CrashReporter errorReporter;
        private final Account account;

        MigrationTask(RsaMigrationHandler handler, RsaKeyPairGenerator keyPairGenerator, ApiClient apiClient, CrashReporter errorReporter, Account account) {
            this.handler = handler;
            this.keyPairGenerator = keyPairGenerator;
            this.apiClient = apiClient;
            this.errorReporter = errorReporter;
            this.account = account;
        }

        @Override
        protected GuardianException doInBackground(Void... unused) {
            KeyPair keyPair;
            try {
                keyPair = keyPairGenerator.generateKeyPair();
            } catch (GuardianException e) {
                // Returned rather than thrown, so onPostExecute can report it on the main thread.
                return e;
            }

            // The private key is written to the account before the server accepts the public key;
            // it is saved only when onAccountMigrated later gets a null error, which also covers
            // skipped accounts.
            account.writeSigningKey(keyPair.getPrivate().getEncoded());

            //Process result on MigrationCallback
            apiClient.forDomain(account.readTenant().readUrl())
                    .setPublicKey(account.readDeviceId(), account.readDeviceToken(), keyPair.getPublic())
                    .enqueue(new MigrationCallback(handler, errorReporter, account));

            // Null tells onPostExecute there is nothing to report; the callback delivers the real
            // result later.
            return null;
        }

        @Override
        protected void onPostExecute(GuardianException error) {
            // Success does nothing here, so each account reports once: here on failure, and in the
            // callback otherwise.
            if(error != null){
                handler.onAccountMigrated(account, "rsa_key_generation_failed");
                errorReporter.reportError(error);
            }
        }
    }

    /**
     * onResult forwards to onSuccess; onFailure turns the throwable into an error key or null.
     * Both end in onAccountMigrated.
     */
    private static class MigrationCallback implements com.auth0.android.guardian.sdk.networking.RequestCallback {

        private final RsaMigrationHandler handler;
        private final CrashReporter errorReporter;
        private final Account account;

        MigrationCallback(RsaMigrationHandler handler, CrashReporter errorReporter, Account account) {
            this.handler = handler;
            this.errorReporter = errorReporter;
            this.account = account;
        }

        @Override
        public void onResult(Object result) {
            // Casts the result to Void, then treats it as success.
            onSuccess((Void) result);
        }

        public void onSuccess(Void unused) {
            handler.onAccountMigrated(account, null);
        }

        @Override
        public void onFailure(Throwable error) {
            final String errorKey;

            // Network failures are logged only as warnings but still give the no_internet key.
            if (error instanceof IOException) {
                errorReporter.logWarning(new IOException("Migration failed. Unable to reach server for account " + account.readId(), error));
                errorKey = "no_internet";
            } else if (error instanceof GuardianException) {
                GuardianException e = (GuardianException) error;
                // When the device account or the enrollment is not found, the account is marked
                // broken and skipped with a null error. It still counts as done.
                if(e.isDeviceAccountNotFound() || e.isEnrollmentNotFound()) {
                    // The broken flag is saved, because a null error key makes onAccountMigrated
                    // call updateAccount.
                    account.writeBroken(true);
                    errorReporter.logWarning(new GuardianException("Trying to migrate an already broken/invalid account. Skipping account " + account.readId(), e));
                    errorKey = null; //Skip account, not an actual error
                } else {
                    final String serverErrorCode = e.getErrorCode();
                    // These two server codes are also marked broken and skipped with a null key,
                    // so they never become the reported error.
                    if ("enrollment_already_has_public_key".equals(serverErrorCode)) {
                        account.writeBroken(true);
                        errorReporter.logWarning(new GuardianException("Trying to migrate an enrollment that already had public_key. Skipping account " + account.readId(), e));
                        errorKey = null; //Skip account, not an actual error
                    } else if("enrollment_is_not_valid".equals(serverErrorCode)) {
                        account.writeBroken(true);
                        errorReporter.logWarning(new GuardianException("Trying to migrate an invalid enrollment. It's not an app enrollment! Skipping account " + account.readId(), e));
                        errorKey = null; //Skip account, not an actual error
                    } else {
                        // Other Guardian errors pass the server code through as the error key.
                        errorKey = e.getErrorCode();
                        errorReporter.reportError(new GuardianException("Migration failed for account " + account.readId(), e));
                    }
                }
            } else {
                // Anything else is reported and gets the generic key.
                errorKey = "unknown_error";
                errorReporter.reportError(new GuardianException("Unknown error. Migration failed for account " + account.readId(), error));
            }

            // Reached from every branch, so each failed request still counts toward completion.
            handler.onAccountMigrated(account, errorKey);
        }

    }

}
