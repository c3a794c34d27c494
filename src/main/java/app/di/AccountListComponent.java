/*
 * Wires the account list activity's dependencies from an AccountListModule and an AppComponent.
 * builder() returns a builder that must receive both inputs, and build() validates them and
 * constructs the subcomponent. That subcomponent creates six pass-through providers, a memoized
 * interactor and a memoized presenter that takes the interactor provider. inject() sets the
 * base-class preferences and analytics, then the activity's presenter and preferences. Only the
 * interactor and presenter are cached per subcomponent; key storage, database, crash reporter,
 * event bus, API client and notifier are requested from the AppComponent on each get().
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.AccountListActivity;
import com.auth0.guardian.AccountListActivityInjector;
import com.auth0.guardian.AccountListPresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;

/**
 * Abstract, so it is not instantiated directly; callers start from builder().
 */
public abstract class  AccountListComponent {

    /**
     * Both setters must run before build(), which passes each field to Preconditions.checkBuilderRequirement together with its
     * expected class.
     */
    public static final class AccountListBuilder {
        /**
         * Null until set, and build() treats a null field as a missing input.
         */
        private AccountListModule accountListModule;
        private AppComponent appComponent;

        public AccountListBuilder setActivityModule(AccountListModule accountListModule) {
            // A null module fails here with a NullPointerException rather than later in build(). A
            // second call replaces the first module.
            this.accountListModule = dagger.internal.Preconditions.checkNotNull(accountListModule);
            return this;
        }

        /**
         * All app-wide dependencies are read from the AppComponent given here.
         */
        public AccountListBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AccountListSubcomponent build() {
            // Throws an IllegalStateException naming the class if setActivityModule was never
            // called; the next line does the same for setAppComponent.
            dagger.internal.Preconditions.checkBuilderRequirement(accountListModule, AccountListModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build() creates a new subcomponent, so the presenter and interactor caches are
            // never shared between builds.
            return new AccountListSubcomponentImpl(accountListModule, appComponent);
        }

        /**
         * Private, so builder() is the only way to get a builder.
         */
        private AccountListBuilder() {}
    }
    public static AccountListBuilder builder() {return new AccountListBuilder();}

    private static final class AccountListSubcomponentImpl implements AccountListSubcomponent {
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider crashReporterProvider;
        /**
         * Passed only to the presenter factory; the interactor factory never receives the event
         * bus.
         */
        private dagger.internal.Provider eventBusProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider loginRequestNotifierProvider;
        /**
         * The DoubleCheck wrapper makes the interactor factory run at most once for this
         * subcomponent.
         */
        private dagger.internal.Provider interactorProvider;
        private dagger.internal.Provider presenterProvider;
        private final AccountListSubcomponentImpl accountListSubcomponentImpl = this;
        /**
         * Read by inject() for the preferences and analytics fields, which have no provider fields
         * of their own.
         */
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(AccountListModule accountListModule, AppComponent appComponent) {
            // Every provider handed to a factory's create() must be assigned first, because
            // create() takes the field's current value. All six are set here before either factory
            // is created.
            keyStorageProvider = new KeyStorageProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            crashReporterProvider = new CrashReporterProvider(appComponent);
            eventBusProvider = new EventBusWrapperProvider(appComponent);
            apiClientProvider = new ApiClientProvider(appComponent);
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(appComponent);
            // The interactor needs the API client, database, notifier and crash reporter. It must
            // exist before the presenter factory, which takes it as an argument.
            interactorProvider = dagger.internal.DoubleCheck.provider(AccountListInteractorFactory.create(accountListModule, apiClientProvider,
                    accountDatabaseProvider, loginRequestNotifierProvider, crashReporterProvider));
            // The presenter and interactor share the same database and crash reporter providers.
            // Only the presenter receives key storage and the event bus.
            presenterProvider = dagger.internal.DoubleCheck.provider(AccountListPresenterFactory.create(accountListModule, keyStorageProvider,
                    accountDatabaseProvider, crashReporterProvider, eventBusProvider, interactorProvider));
        }

        /**
         * The order is base-class preferences and analytics, then the presenter, then the
         * activity's own preferences. appPreferences() is queried separately for each of the two
         * preferences fields.
         */
        private AccountListActivity injectAccountListActivity(AccountListActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first get() builds the presenter, and later calls return the same one, including
            // for another activity injected by this subcomponent. The cast is needed because the
            // provider is raw.
            AccountListActivityInjector.injectPresenter(activity, (AccountListPresenter) presenterProvider.get());
            AccountListActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            return activity;
        }

        /**
         * Delegates and discards the returned activity.
         */
        @Override
        public void inject(AccountListActivity activity) {
            injectAccountListActivity(activity);
        }

        /**
         * All providers are created eagerly here, but no dependency object is built until some
         * get() runs.
         */
        private AccountListSubcomponentImpl(AccountListModule accountListModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(accountListModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance.
         */
        private static final class KeyStorageProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            KeyStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStorage get() {
                // Returns KeyStorage through a covariant override of the raw Provider's get(). A
                // null from the AppComponent raises a NullPointerException here.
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

        private static final class EventBusWrapperProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            EventBusWrapperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBusWrapper get() {
                // A null event bus from the AppComponent fails at this get(), when the presenter
                // is first built, not at build().
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.eventBus());
            }
        }

        private static final class ApiClientProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            ApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient());
            }
        }

        private static final class LoginRequestNotifierProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            LoginRequestNotifierProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginRequestNotifier get() {
                // Asked of the AppComponent on each call, so the interactor gets whatever
                // loginRequestNotifier() returns when it is built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginRequestNotifier());
            }
        }
    }

}
