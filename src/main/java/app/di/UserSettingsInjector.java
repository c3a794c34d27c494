/*
 * Declares the single method that fills a UserSettingsActivity's dependencies.
 */
package app.di;

import com.auth0.guardian.ui.settings.UserSettingsActivity;

public interface UserSettingsInjector {
    void inject(UserSettingsActivity userSettingsActivity);
}
