/*
 * Wires the manual code activity from a ManuallyCodeModule and an AppComponent. The builder's
 * module() and appComponent() setters must both run before build(), which validates them and
 * constructs the subcomponent. Its constructor creates five pass-through providers plus memoized
 * interactor and presenter providers. The interactor here also receives app preferences. inject()
 * sets base preferences and analytics and the presenter, typed as ManualCodeHandler, but sets no
 * activity-specific preferences field.
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.ManuallyCodeActivity;
import com.auth0.guardian.ManuallyCodeActivityInjector;
import com.auth0.guardian.ManualCodeHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import settings.AppPreferences;
import crash.CrashReporter;

/**
 * Abstract, so it is not instantiated directly; builder() is the entry point.
 */
public abstract class ManuallyCodeComponent {

    /**
     * Both setters must run before build(), which passes each field to Preconditions.checkBuilderRequirement together with its
     * expected class.
     */
    public static final class ManuallyCodeBuilder {
        /**
         * Null until module() runs, and build() treats null as a missing input.
         */
        private ManuallyCodeModule activityModule;
        private AppComponent appComponent;

        public ManuallyCodeSubcomponent build() {
            // Throws an IllegalStateException naming the class if module() was never called; the
            // next line checks appComponent() the same way.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ManuallyCodeModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A new subcomponent per build(), so cached interactors and presenters are never
            // shared across builds.
            return new ManuallyCodeSubcomponentImpl(activityModule, appComponent);
        }

        public ManuallyCodeBuilder module(ManuallyCodeModule activityModule) {
            // Rejects null immediately with a NullPointerException; a second call replaces the
            // earlier module.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Takes the AppComponent itself, not a module.
         */
        public ManuallyCodeBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Private, leaving builder() as the only way to obtain a builder.
         */
        private ManuallyCodeBuilder() {}
    }

    public static ManuallyCodeBuilder builder() {
        return new ManuallyCodeBuilder();
    }

    private static final class ManuallyCodeSubcomponentImpl implements ManuallyCodeSubcomponent {
        private dagger.internal.Provider apiClientProvider;
        /**
         * Only the interactor factory receives this provider; the presenter factory gets no
         * preferences.
         */
        private dagger.internal.Provider appPreferencesProvider;
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider crashReporterProvider;
        /**
         * DoubleCheck wrapper, so the interactor factory runs at most once per subcomponent.
         */
        private dagger.internal.Provider interactorProvider;
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider presenterProvider;
        private final ManuallyCodeSubcomponentImpl manuallyCodeSubcomponentImpl = this;
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(ManuallyCodeModule activityModule, AppComponent appComponent) {
            // Each provider is assigned before the factory that captures it, because create()
            // stores whatever the field holds at that moment.
            apiClientProvider = new ApiClientProvider(appComponent);
            appPreferencesProvider = new AppPreferencesProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            crashReporterProvider = new CrashReporterProvider(appComponent);
            interactorProvider = dagger.internal.DoubleCheck.provider(ManuallyCodeInteractorProvider.create(activityModule, apiClientProvider,
                    appPreferencesProvider, accountDatabaseProvider, crashReporterProvider));
            // Assigned after the interactor but before the presenter factory, the only consumer of
            // key storage here.
            keyStorageProvider = new KeyStorageProvider(appComponent);
            // The presenter shares the account database and crash reporter providers with the interactor
            // and receives the wrapped interactorProvider.
            presenterProvider = dagger.internal.DoubleCheck.provider(ManuallyCodePresenterProvider.create(activityModule, interactorProvider,
                    accountDatabaseProvider, keyStorageProvider, crashReporterProvider));
        }

        /**
         * Unlike the account screens, this injector sets no second preferences field after the
         * presenter.
         */
        private ManuallyCodeActivity injectManuallyCodeActivity(ManuallyCodeActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first get() builds the presenter and later calls return it again. If the
            // factory's product does not implement ManualCodeHandler, the cast throws a
            // ClassCastException.
            ManuallyCodeActivityInjector.injectPresenter(activity, (ManualCodeHandler) presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(ManuallyCodeActivity activity) {
            injectManuallyCodeActivity(activity);
        }

        /**
         * Providers are created eagerly here; no dependency is built until a get() call.
         */
        private ManuallyCodeSubcomponentImpl(ManuallyCodeModule activityModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(activityModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance.
         */
        private static final class ApiClientProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            ApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                // Covariant return over the raw Provider. A null ApiClient from the AppComponent
                // throws a NullPointerException here.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient());
            }
        }

        private static final class AppPreferencesProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppPreferences get() {
                // Asked of the AppComponent on each call, so the interactor receives whatever
                // appPreferences() returns when it is first built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences());
            }
        }

        private static final class AccountDatabaseProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            AccountDatabaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountDatabase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.accountDatabase());
            }
        }

        private static final class CrashReporterProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            CrashReporterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CrashReporter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter());
            }
        }

        private static final class KeyStorageProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            KeyStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStorage get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyStorage());
            }
        }
    }
}
