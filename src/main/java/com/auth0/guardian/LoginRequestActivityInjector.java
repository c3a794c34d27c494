/*
 * Static setter that assigns a LoginRequestHandler to the presenter field of a
 * LoginRequestHandlerActivity.
 */
package com.auth0.guardian;

public abstract class LoginRequestActivityInjector {

    public static void injectPresenter(LoginRequestHandlerActivity target, LoginRequestHandler presenter) {
        target.presenter = presenter;
    }

}
