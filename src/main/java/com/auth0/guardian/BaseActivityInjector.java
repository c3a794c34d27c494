package com.auth0.guardian;

import analytics.Analytics;
import settings.AppPreferences;

/**
 * Each method writes one dependency straight into the BaseGuardianActivity field.
 */
public abstract class BaseActivityInjector {

    public static void injectPreferences(BaseGuardianActivity target, Analytics preferences) {
        target.tracker = preferences;
    }

    public static void injectThemeController(BaseGuardianActivity target, AppPreferences themeController) {
        target.themeController = themeController;
    }
}
