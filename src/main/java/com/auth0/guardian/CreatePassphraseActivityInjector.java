/*
 * Sets the presenter straight into the activity's presenter field, which must be visible from this
 * package.
 */
package com.auth0.guardian;

import app.res2.CreatePassphrasePresenter;

public abstract class CreatePassphraseActivityInjector {

    public static void injectPresenter(CreatePassphraseActivity target, CreatePassphrasePresenter presenter) {
        target.presenter = presenter;
    }
}
