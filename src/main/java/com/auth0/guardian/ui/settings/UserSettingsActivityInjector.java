package com.auth0.guardian.ui.settings;

import app.settings.SettingsPresenter;

/**
 * Writes the presenter straight into the activity's field.
 */
public abstract class UserSettingsActivityInjector {

    public static void injectPresenter(UserSettingsActivity target, SettingsPresenter presenter) {
        target.presenter = presenter;
    }
}
