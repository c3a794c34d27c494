/*
 * Static setters that assign the login request service's package-level dependency fields, so code
 * outside the service class can fill them; each call overwrites whatever value was already there.
 */
package com.auth0.guardian.loginrequest;

import analytics.Analytics;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;

public abstract class LoginRequestServiceInjector {

    public static void injectLoginRequestResponder(LoginRequestHandlerService service, LoginRequestResponder loginRequestResponder) {
        service.loginRequestResponder = loginRequestResponder;
    }

    public static void injectLoginRequestNotifier(LoginRequestHandlerService service, LoginRequestNotifier loginRequestNotifier) {
        service.loginRequestNotifier = loginRequestNotifier;
    }

    public static void injectAnalytics(LoginRequestHandlerService service, Analytics analytics) {
        service.analytics = analytics;
    }
}
