/*
 * Static setter that assigns the scan handler to an EnrollActivity's presenter field.
 */
package com.auth0.guardian;

public abstract class EnrollActivityMembersInjector {

    public static void injectScanHandler(EnrollActivity target, EnrollScanHandler presenter) {
        target.presenter = presenter;
    }

}
