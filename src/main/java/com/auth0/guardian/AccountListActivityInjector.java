/*
 * Writes an injected presenter or preferences object straight into the package-visible fields of
 * an AccountListActivity, without any checks.
 */
package com.auth0.guardian;

import settings.AppPreferences;

public abstract class AccountListActivityInjector {

    public static void injectPresenter(AccountListActivity target, AccountListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAppPreferences(AccountListActivity target, AppPreferences appPreferences) {
        target.appPreferences = appPreferences;
    }
}
