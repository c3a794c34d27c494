/*
 * Refreshes a tenant's display data, its friendly name and picture URL, from the tenant's server
 * for accounts whose tenant data is at least a day old. The two public entry points compute the
 * same cutoff, one for a single account and one for all stale accounts, and send each account
 * through updateAccountInfo. Failures are logged and passed to the CrashReporter by type, and they
 * never propagate to the caller.
 */
package settings;

import android.text.format.DateUtils;
import android.util.Log;

import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.db.DatabaseInitializationFailedException;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import app.account.Account;
import app.account.AccountList;
import app.account.Tenant;
import app.api.ApiClient;
import crash.CrashReporter;

public class AccountInfoUpdater {

    private static final String TAG = AccountInfoUpdater.class.getName();

    private final AccountDatabase database;
    private final ApiClient client;
    private final CrashReporter errorHandler;

    public AccountInfoUpdater(AccountDatabase database, ApiClient client, CrashReporter errorHandler) {
        this.database = database;
        this.client = client;
        this.errorHandler = errorHandler;
    }

    private void updateAccountInfo(Account account) {
        Tenant tenant = null;
        try {
            tenant = account.readTenant();
            new StringBuilder()
                    .append("Trying to update account: ")
                    .append(account)
                    .append(" with tenant: ")
                    .append(tenant);

            Map<String, String> tenantInfo = client
                    .forDomain(tenant.readUrl())
                    .getTenantInfo()
                    .execute();

            // If the server returns a tenant name that differs from the stored one, including a
            // missing name, the exception thrown here lands in the generic catch, so nothing is
            // written for that account.
            if (!tenant.readName().equals(tenantInfo.get("name"))) {
                throw new RuntimeException(String.format("Tenant name changed, was %s and new is %s (%s at %s)",
                        tenant.readName(), tenantInfo.get("name"), account.readUser(), tenant.readUrl()));
            }

            // The copy keeps the stored tenant's other fields; only the two display fields are
            // replaced before saving.
            Tenant updated = new Tenant(tenant);
            updated.writeFriendlyName(tenantInfo.get("friendly_name"));
            updated.writePictureUrl(tenantInfo.get("picture_url"));
            database.updateTenant(updated);
        } catch (IllegalStateException e) {
            Log.e(TAG, "Unable to update info for account: " + account, e);
            errorHandler.handleIllegalState(e);
        } catch (IOException e) {
            Log.e(TAG, "Unable to update info for tenant: " + tenant.readUrl(), e);
            errorHandler.logIoError(e);
        } catch (Exception e) {
            Log.e(TAG, "Unable to update info for: " + (tenant != null ? tenant.readUrl() : account), e);
            errorHandler.handleError(e);
        }
    }

    public void refreshAccountInfo(String accountId) {
        try {
            final Account account = database.getAccount(accountId);
            // The cutoff is one day before now. An account qualifies only if its tenant's
            // updatedAt is not after the cutoff: updated 25 hours ago qualifies, updated 2 hours
            // ago does not.
            final Date since = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            // An unknown account id yields null and is skipped without any report.
            if (account != null && !account.readTenant().readUpdatedAt().after(since)) {
                updateAccountInfo(account);
            }
        } catch (DatabaseInitializationFailedException e) {
            errorHandler.handleError(e);
        }
    }

    public void refreshAllAccounts() {
        try {
            final Date since = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            // The loop walks from the end and clamps i to the list's current size before
            // decrementing, so the index stays in range when one refresh drops several accounts
            // from the list. For example, with size 5 and i 4, if the size falls to 3 the next i
            // is min(4, 3) - 1 = 2.
            AccountList accounts = database.getAccountsUpdatedBefore(since);
            // Accounts of one tenant leave this live list together once it is refreshed.
            for (int i = accounts.size() - 1; i >= 0; i = Math.min(i, accounts.size()) - 1) {
                updateAccountInfo((Account) accounts.get(i));
            }
            accounts.close();
        } catch (DatabaseInitializationFailedException e) {
            errorHandler.handleError(e);
        }
    }

}
