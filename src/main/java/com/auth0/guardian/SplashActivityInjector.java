/*
 * Static setters that fill a SplashActivity's theme controller, error reporter and presenter
 * fields; injectHandler writes its handler argument into the field named presenter.
 */
package com.auth0.guardian;

import crash.CrashReporter;
import settings.AppPreferences;

public abstract class SplashActivityInjector {

    public static void injectThemeController(SplashActivity target, AppPreferences themeController) {
        target.themeController = themeController;
    }

    public static void injectErrorReporter(SplashActivity target, CrashReporter errorReporter) {
        target.errorReporter = errorReporter;
    }

    public static void injectHandler(SplashActivity target, SplashPresenter handler) {
        target.presenter = handler;
    }
}
