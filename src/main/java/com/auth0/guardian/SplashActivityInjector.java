package com.auth0.guardian;

import reporting.ErrorReporter;
import settings.ThemeController;

/**
 * Each method writes one dependency straight into the SplashActivity field; injectHandler sets the
 * presenter field.
 */
public abstract class SplashActivityInjector {

    public static void injectThemeController(SplashActivity target, ThemeController themeController) {
        target.themeController = themeController;
    }

    public static void injectErrorReporter(SplashActivity target, ErrorReporter errorReporter) {
        target.errorReporter = errorReporter;
    }

    public static void injectHandler(SplashActivity target, SplashPresenter handler) {
        target.presenter = handler;
    }
}
