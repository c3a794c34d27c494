/*
 * Writes a presenter straight into an EditAccountActivity's package-visible field.
 */
package com.auth0.guardian;

public abstract class EditAccountActivityInjector {

    public static void injectPresenter(EditAccountActivity target, EditAccountPresenter presenter) {
        target.presenter = presenter;
    }
}
