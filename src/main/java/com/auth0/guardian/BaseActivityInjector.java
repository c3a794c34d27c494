package com.auth0.guardian;

import preferences.PreferenceStore;
import settings.ThemeController;

/**
 * Each method writes one dependency straight into the BaseGuardianActivity field.
 */
public abstract class BaseActivityInjector {

    public static void injectPreferences(BaseGuardianActivity target, PreferenceStore preferences) {
        target.preferences = preferences;
    }

    public static void injectThemeController(BaseGuardianActivity target, ThemeController themeController) {
        target.themeController = themeController;
    }
}
