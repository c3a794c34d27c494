/*
 * Contract for filling a LoginRequestHandlerService's dependencies through a single inject call.
 */
package app.di;

import com.auth0.guardian.loginrequest.LoginRequestHandlerService;

public interface LoginRequestInjector {
    void inject(LoginRequestHandlerService loginRequestHandlerService);
}
