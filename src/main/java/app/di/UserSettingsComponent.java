/*
 * Builds the injector for UserSettingsActivity from a UserSettingsModule and an AppComponent.
 * Unlike the enroll and login request injectors, it caches nothing. Every inject() reads
 * preferences and analytics from the AppComponent and builds a fresh settings presenter from five
 * AppComponent values through the module.
 */
package app.di;

import app.settings.SettingsPresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.ui.settings.UserSettingsActivity;
import com.auth0.guardian.ui.settings.UserSettingsActivityInjector;
import dagger.internal.Preconditions;

public abstract class UserSettingsComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private UserSettingsModule userSettingsModule;
        private AppComponent appComponent;

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both the module and the app component must be set; a missing one throws
         * IllegalStateException naming its class.
         */
        public UserSettingsInjector build() {
            Preconditions.checkBuilderRequirement(userSettingsModule, UserSettingsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(userSettingsModule, appComponent);
        }

        public Builder setUserSettingsModule(UserSettingsModule module) {
            userSettingsModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    private static final class ComponentImpl implements UserSettingsInjector {
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;
        private final UserSettingsModule userSettingsModule;

        private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // Calls settingsPresenter() each time, so two injections produce two separate
            // presenter builds.
            UserSettingsActivityInjector.injectPresenter(activity, settingsPresenter());
            return activity;
        }

        /**
         * Argument order must match providePresenter: key storage, database, key manager, crash
         * reporter, preferences. Each value is null-checked first, so a null from the AppComponent
         * throws NullPointerException before the module is called.
         */
        private SettingsPresenter settingsPresenter() {
            return UserSettingsPresenterFactory.providePresenter(userSettingsModule, Preconditions.checkNotNullFromComponent(appComponent.keyStorage()), Preconditions.checkNotNullFromComponent(appComponent.accountDatabase()), Preconditions.checkNotNullFromComponent(appComponent.keyManager()),
                    Preconditions.checkNotNullFromComponent(appComponent.crashReporter()), Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
        }

        @Override
        public void inject(UserSettingsActivity activity) {
            injectUserSettingsActivity(activity);
        }

        /**
         * No initialize step is needed because this injector holds no providers.
         */
        private ComponentImpl(UserSettingsModule userSettingsModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.userSettingsModule = userSettingsModule;
        }
    }
}
