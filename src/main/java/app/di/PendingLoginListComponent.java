/*
 * Wires the pending login list activity from a PendingLoginListModule and an AppComponent. build()
 * requires both the module() and appComponent() setters. It then creates a subcomponent with four
 * pass-through providers (event bus, key storage, database, crash reporter) and one memoized
 * presenter built from them, with no interactor in between. inject() sets base preferences and
 * analytics, then the presenter as a PendingLoginListHandler, then the activity's own preferences.
 */
package app.di;

import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.PendingLoginListActivity;
import com.auth0.guardian.PendingLoginListActivityInjector;
import com.auth0.guardian.PendingLoginListHandler;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import crash.CrashReporter;

/**
 * Abstract, so it is reached only through builder().
 */
public abstract class PendingLoginListComponent {

    /**
     * Both setters must run before build(), which passes each field to Preconditions.checkBuilderRequirement together with its
     * expected class.
     */
    public static final class PendingLoginListBuilder {
        /**
         * Null until module() runs; build() treats a null field as missing.
         */
        private PendingLoginListModule pendingLoginListModule;
        private AppComponent appComponent;

        public PendingLoginListSubcomponent build() {
            // Throws an IllegalStateException naming the class if module() was never called; the
            // next line checks appComponent() likewise.
            dagger.internal.Preconditions.checkBuilderRequirement(pendingLoginListModule, PendingLoginListModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() yields a new subcomponent with its own cached presenter.
            return new PendingLoginListSubcomponentImpl(pendingLoginListModule, appComponent);
        }

        public PendingLoginListBuilder module(PendingLoginListModule pendingLoginListModule) {
            // A null module fails here with a NullPointerException instead of at build().
            this.pendingLoginListModule = dagger.internal.Preconditions.checkNotNull(pendingLoginListModule);
            return this;
        }

        /**
         * Takes the AppComponent itself, not a module.
         */
        public PendingLoginListBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Private, leaving builder() as the only way to obtain a builder.
         */
        private PendingLoginListBuilder() {}
    }
    public static PendingLoginListBuilder builder() {return new PendingLoginListBuilder(); }

    private static final class PendingLoginListSubcomponentImpl implements PendingLoginListSubcomponent {
        private dagger.internal.Provider eventBusProvider;
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider crashReporterProvider;
        /**
         * DoubleCheck wrapper, so the presenter is built at most once per subcomponent.
         */
        private dagger.internal.Provider presenterProvider;
        private final PendingLoginListSubcomponentImpl pendingLoginListSubcomponentImpl = this;
        /**
         * Used by inject() for preferences and analytics, which have no provider fields.
         */
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(PendingLoginListModule pendingLoginListModule, AppComponent appComponent) {
            // All four providers must be assigned before the presenter factory's create() captures
            // them.
            eventBusProvider = new EventBusWrapperProvider(appComponent);
            keyStorageProvider = new KeyStorageProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            crashReporterProvider = new CrashReporterProvider(appComponent);
            presenterProvider = dagger.internal.DoubleCheck.provider(PendingLoginPresenterFactory.create(pendingLoginListModule,
                    eventBusProvider, keyStorageProvider, accountDatabaseProvider, crashReporterProvider));
        }

        /**
         * Order: base preferences and analytics, the presenter, then the activity's own
         * preferences. appPreferences() is queried separately for each preferences field.
         */
        private PendingLoginListActivity injectPendingLoginListActivity(PendingLoginListActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first get() builds the presenter, and later calls return it again. The cast
            // throws a ClassCastException if the factory's product is not a
            // PendingLoginListHandler.
            PendingLoginListActivityInjector.injectPresenter(activity, (PendingLoginListHandler) presenterProvider.get());
            PendingLoginListActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            return activity;
        }

        @Override
        public void inject(PendingLoginListActivity activity) {
            injectPendingLoginListActivity(activity);
        }

        /**
         * Providers are created eagerly here, but nothing they supply is built until a get().
         */
        private PendingLoginListSubcomponentImpl(PendingLoginListModule pendingLoginListModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(pendingLoginListModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance.
         */
        private static final class EventBusWrapperProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            EventBusWrapperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBusWrapper get() {
                // Covariant return over the raw Provider. A null from eventBus() throws a
                // NullPointerException here, not at build().
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.eventBus());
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
    }
}
