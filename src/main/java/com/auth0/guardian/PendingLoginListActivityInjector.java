package com.auth0.guardian;

import settings.ThemeController;

/**
 * Each method writes one dependency straight into the activity's field.
 */
public abstract class PendingLoginListActivityInjector {

    public static void injectThemeController(PendingLoginListActivity target, ThemeController themeController) {
        target.themeController = themeController;
    }

    public static void injectHandler(PendingLoginListActivity target, PendingLoginListHandler presenter) {
        target.presenter = presenter;
    }
}
