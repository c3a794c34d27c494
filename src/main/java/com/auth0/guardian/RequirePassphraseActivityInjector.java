/*
 * Static setter that assigns a RequirePassphrasePresenter to the presenter field of a
 * RequirePassphraseActivity.
 */
package com.auth0.guardian;

import app.res2.RequirePassphrasePresenter;

public abstract class RequirePassphraseActivityInjector {

    public static void injectPresenter(RequirePassphraseActivity target, RequirePassphrasePresenter presenter) {
        target.presenter = presenter;
    }

}
