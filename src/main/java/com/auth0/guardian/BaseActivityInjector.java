/*
 * Static setters that assign an analytics tracker and an app preferences object to the fields of a
 * given BaseGuardianActivity.
 */
package com.auth0.guardian;

import analytics.Analytics;
import settings.AppPreferences;

public abstract class BaseActivityInjector {

    public static void injectAnalytics(BaseGuardianActivity target, Analytics tracker) {
        target.tracker = tracker;
    }

    public static void injectAppPreferences(BaseGuardianActivity target, AppPreferences themeController) {
        target.themeController = themeController;
    }
}
