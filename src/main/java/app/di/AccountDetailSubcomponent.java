/*
 * Declares one method that takes an AccountDetailActivity for injection.
 */
package app.di;

import com.auth0.guardian.AccountDetailActivity;

public interface AccountDetailSubcomponent {

    void inject(AccountDetailActivity activity);
}
