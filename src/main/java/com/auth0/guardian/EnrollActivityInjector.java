package com.auth0.guardian;

/**
 * Writes the presenter straight into the activity's field; nothing else is wired.
 */
public abstract class EnrollActivityInjector {

    public static void injectPresenter(EnrollActivity target, EnrollScanHandler presenter) {
        target.presenter = presenter;
    }

}
