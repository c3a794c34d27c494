/*
 * Static setters for a PendingLoginListActivity's theme controller, presenter and app preferences
 * fields; injectThemeController and injectAppPreferences take the same type but fill separate
 * fields.
 */
package com.auth0.guardian;

import settings.AppPreferences;

public abstract class PendingLoginListActivityInjector {

    public static void injectThemeController(PendingLoginListActivity target, AppPreferences themeController) {
        target.themeController = themeController;
    }

    public static void injectPresenter(PendingLoginListActivity target, PendingLoginListHandler presenter) {
        target.presenter = presenter;
    }

    public static void injectAppPreferences(PendingLoginListActivity target, AppPreferences appPreferences) {
        target.appPreferences = appPreferences;
    }
}
