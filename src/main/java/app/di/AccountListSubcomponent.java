/*
 * Declares one operation that injects dependencies into an AccountListActivity.
 */
package app.di;

import com.auth0.guardian.AccountListActivity;

public interface AccountListSubcomponent {

    void inject(AccountListActivity activity);
}
