/*
 * Static setter that assigns an RsaMigrationHandler to an RSAMigrationActivity's presenter field.
 */
package com.auth0.guardian;

public abstract class RsaMigrationActivityInjector {

    public static void injectPresenter(RSAMigrationActivity target, RsaMigrationHandler presenter) {
        target.presenter = presenter;
    }

}
