package app.loginrequest;

import android.content.Context;

import app.account.Record;
import com.auth0.guardian.utils.TenantInfoUpdaterService;

/**
 * This class makes sure that up to date information about the tenant for an account
 * is fetched whenever a login request is received.
 */
public class TenantInfoUpdater {

    private final Context context;

    public TenantInfoUpdater(Context context) {
        this.context = context;
    }

    /**
     * Fetches and updates tenant info for the provided record's account.
     *
     * @param record The record for which to fetch tenant information.
     */
    public void updateTenantInfo(Record record) {
        // Relies on the account that LoginRequestStore.store attaches, which runs first in
        // LoginPushHandler. The fetch is queued to a service, so this returns at once.
        String accountId = record.readAccount().readId();
        TenantInfoUpdaterService.enqueue(context, TenantInfoUpdaterService.newIntent(context, accountId));
    }
}
