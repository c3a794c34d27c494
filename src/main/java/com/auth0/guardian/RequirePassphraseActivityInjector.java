package com.auth0.guardian;

import core.PassphraseRequestHandler;

/**
 * Writes the presenter straight into the activity's field; nothing else is wired.
 */
public abstract class RequirePassphraseActivityInjector {

    public static void injectPresenter(RequirePassphraseActivity target, PassphraseRequestHandler presenter) {
        target.presenter = presenter;
    }

}
