/*
 * Declares the single method that fills a LoginRequestHandlerActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.LoginRequestHandlerActivity;

public interface LoginRequestHandlerInjector {
    void inject(LoginRequestHandlerActivity loginRequestHandlerActivity);

}
