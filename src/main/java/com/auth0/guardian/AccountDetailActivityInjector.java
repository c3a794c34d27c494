/*
 * Writes an injected presenter or preferences object straight into the package-visible fields of
 * an AccountDetailActivity, without any checks.
 */
package com.auth0.guardian;

import settings.AppPreferences;

public abstract class AccountDetailActivityInjector {

    public static void injectPresenter(AccountDetailActivity target, AccountDetailPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAppPreferences(AccountDetailActivity target, AppPreferences appPreferences) {
        target.appPreferences = appPreferences;
    }
}
