/*
 * Sends a new push token to the server for every account that holds a different one, then saves
 * the token on each account whose request succeeded. Each account's request goes to its tenant's
 * domain and is signed with the account's private key, decoded from its stored signing key. It
 * also carries the device id, the user, and the Android id and device name from AppPreferences.
 * Failures are reported per account through CrashReporter and do not stop the loop.
 */
package settings;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.keys.KeyNotFoundException;

import java.io.IOException;

import app.account.Account;
import app.account.AccountList;
import app.account.Tenant;
import app.keys.PrivateKeyDecoder;
import app.api.ApiClient;
import crash.CrashReporter;

public class TokenUpdater {

    private final AccountDatabase database;

    private final ApiClient client;

    private final PrivateKeyDecoder keyDecoder;
    private final CrashReporter errorHandler;

    private final AppPreferences preferences;

    public TokenUpdater(AppPreferences preferences, AccountDatabase database, ApiClient client, CrashReporter errorHandler) {
        this.preferences = preferences;
        this.database = database;
        this.client = client;
        this.errorHandler = errorHandler;
        this.keyDecoder = new PrivateKeyDecoder();
    }

    private void updateToken(Account account, String token) {
        try {
            new StringBuilder()
                    .append("Trying to update token for account: ")
                    .append(account);
            Tenant tenant = account.readTenant();
            // Without a signing key the request cannot be signed, so the account is skipped before
            // any network call and the error is reported.
            if (account.readSigningKey() == null) {
                throw new KeyNotFoundException("Missing key for account " + account.readId());
            }
            client.forDomain(tenant.readUrl())
                    .updatePushToken(
                            account.readDeviceId(),
                            account.readUser(),
                            keyDecoder.toPrivateKey(account.readSigningKey()),
                            preferences.getAndroidId(),
                            preferences.getDeviceName(),
                            token
                    ).execute();

            // The saved copy differs only in its push token, and it is written only after execute
            // returned without throwing.
            Account updatedAccount = new Account(account);
            updatedAccount.writePushToken(token);
            database.updateAccount(updatedAccount);
        } catch (IllegalStateException e) {
            new StringBuilder()
                    .append("Failed to update server side token for account: ")
                    .append(account);
            errorHandler.handleIllegalState(e);
        } catch (IOException e) {
            new StringBuilder()
                    .append("Failed to update server side token for account: ")
                    .append(account);
            errorHandler.logIoError(e);
        } catch (Exception e) {
            new StringBuilder()
                    .append("Failed to update server side token for account: ")
                    .append(account);
            errorHandler.handleError(e);
        }
    }

    public void updateTokens(String token) {
        // Only accounts whose stored token differs from the new one are fetched, so an account
        // that already holds it is not contacted again.
        AccountList accounts = database.getAccountsWithOtherPushToken(token);
        accounts.size();
        for (int i = accounts.size() - 1; i >= 0; i--) {
            updateToken((Account) accounts.get(i), token);
        }
        accounts.close();
    }

}
