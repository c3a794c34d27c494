/*
 * Builds the injector for EnrollActivity from an EnrollModule and an AppComponent, both of which
 * the builder requires before build(). The injector bridges app-level objects through small
 * providers that ask the AppComponent on every call. It caches the enroll interactor and scan
 * handler with DoubleCheck, so one injector hands the same scan handler to every activity it
 * injects. Injection sets app preferences and analytics on the base activity first, then the scan
 * handler.
 */
package app.di;

import app.keys.KeyStorage;
import crash.CrashReporter;
import app.api.ApiClient;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.EnrollActivity;
import com.auth0.guardian.EnrollActivityMembersInjector;
import com.auth0.guardian.EnrollScanHandler;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import settings.AppPreferences;

public abstract class EnrollComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private EnrollModule enrollModule;
        private AppComponent appComponent;

        /**
         * Rejects null at once with NullPointerException, so build() only fails for a component
         * that was never set.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both inputs must be set first; a missing one throws IllegalStateException naming its
         * class. Each call returns a new injector with its own cached interactor and scan handler.
         */
        public EnrollActivityInjector build() {
            Preconditions.checkBuilderRequirement(enrollModule, EnrollModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(enrollModule, appComponent);
        }

        public Builder module(EnrollModule module) {
            enrollModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    private static final class ComponentImpl implements EnrollActivityInjector {
        private Provider apiClientProvider;
        private Provider appPreferencesProvider;
        private Provider accountDatabaseProvider;
        private Provider crashReporterProvider;
        private Provider enrollInteractorProvider;
        private Provider keyStorageProvider;
        private Provider enrollScanHandlerProvider;
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;

        /**
         * Assignment order matters: the interactor provider takes the four bridge providers above
         * it, and the scan handler provider takes the cached interactor, so each provider exists
         * before it is passed on. Nothing is resolved here; the AppComponent is first asked when a
         * get() runs.
         */
        private void initialize(EnrollModule enrollModule, AppComponent appComponent) {
            apiClientProvider = new GetApiClientProvider(appComponent);
            appPreferencesProvider = new GetAppPreferencesProvider(appComponent);
            accountDatabaseProvider = new GetAccountDatabaseProvider(appComponent);
            crashReporterProvider = new GetCrashReporterProvider(appComponent);
            // DoubleCheck keeps the first interactor it builds and returns that same one on every
            // later get().
            enrollInteractorProvider = DoubleCheck.provider(EnrollInteractorFactory.create(enrollModule, apiClientProvider, appPreferencesProvider, accountDatabaseProvider, crashReporterProvider));
            keyStorageProvider = new GetKeyStorageProvider(appComponent);
            // The scan handler shares the database and crash reporter bridges with the interactor,
            // and its key storage bridge is made just above. It is cached too, so repeated
            // inject() calls give each activity the same handler.
            enrollScanHandlerProvider = DoubleCheck.provider(EnrollPresenterFactory.create(enrollModule, enrollInteractorProvider, accountDatabaseProvider, keyStorageProvider, crashReporterProvider));
        }

        private EnrollActivity injectEnrollActivity(EnrollActivity activity) {
            // Base fields come first. Preferences and analytics are fetched from the AppComponent
            // on every injection rather than cached, and a null from either throws
            // NullPointerException.
            BaseActivityInjector.injectAppPreferences(activity, Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first call builds the interactor and scan handler; later calls return the cached
            // handler.
            EnrollActivityMembersInjector.injectScanHandler(activity, (EnrollScanHandler) enrollScanHandlerProvider.get());
            return activity;
        }

        @Override
        public void inject(EnrollActivity activity) {
            injectEnrollActivity(activity);
        }

        /**
         * appComponent is stored before initialize runs; the bridge providers keep their own
         * reference rather than reading this field.
         */
        private ComponentImpl(EnrollModule enrollModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(enrollModule, appComponent);
        }

        /**
         * Forwards to AppComponent.apiClient() on each get() with no caching; the other
         * Get*Provider classes below do the same for their own getter.
         */
        private static final class GetApiClientProvider implements Provider {
            private final AppComponent appComponent;

            GetApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(appComponent.apiClient());
            }
        }

        private static final class GetAppPreferencesProvider implements Provider {
            private final AppComponent appComponent;

            GetAppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferences());
            }
        }

        private static final class GetAccountDatabaseProvider implements Provider {
            private final AppComponent appComponent;

            GetAccountDatabaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountDatabase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.accountDatabase());
            }
        }

        private static final class GetCrashReporterProvider implements Provider {
            private final AppComponent appComponent;

            GetCrashReporterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CrashReporter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.crashReporter());
            }
        }

        private static final class GetKeyStorageProvider implements Provider {
            private final AppComponent appComponent;

            GetKeyStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStorage get() {
                return Preconditions.checkNotNullFromComponent(appComponent.keyStorage());
            }
        }
    }
}
