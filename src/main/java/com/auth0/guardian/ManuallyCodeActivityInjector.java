/*
 * Static setter that assigns a ManualCodeHandler to a ManuallyCodeActivity's presenter field.
 */
package com.auth0.guardian;

public abstract class ManuallyCodeActivityInjector {

    public static void injectPresenter(ManuallyCodeActivity target, ManualCodeHandler presenter) {
        target.presenter = presenter;
    }

}
