/*
 * Wires the account detail activity's dependencies from an AccountDetailModule and an
 * AppComponent. A caller gets a builder from builder() and sets both inputs. build() checks them
 * and constructs the subcomponent, whose constructor creates every provider up front but none of
 * the objects they supply. inject() then fills the activity: preferences and analytics come
 * straight from the AppComponent, and the presenter comes from a memoized provider. The interactor
 * and presenter are each created at most once per subcomponent, while app-wide objects are
 * requested from the AppComponent again on every get().
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.AccountDetailActivity;
import com.auth0.guardian.AccountDetailActivityInjector;
import com.auth0.guardian.AccountDetailPresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.OtpGenerator;
import crash.CrashReporter;

/**
 * Abstract, so it cannot be instantiated directly; builder() is the way in.
 */
public abstract class AccountDetailComponent {

    /**
     * Both setters must run before build(), which passes each field to Preconditions.checkBuilderRequirement together with its
     * expected class before creating the subcomponent.
     */
    public static final class AccountDetailBuilder {
        /**
         * Both fields stay null until their setter runs, and build() relies on that null to detect
         * a missing input.
         */
        private AccountDetailModule accountDetailModule;
        private AppComponent appComponent;

        public AccountDetailBuilder setActivityModule(AccountDetailModule accountDetailModule) {
            // checkNotNull throws a NullPointerException at once for a null module, so a null
            // never reaches build(). Calling the setter again replaces the earlier module.
            this.accountDetailModule = dagger.internal.Preconditions.checkNotNull(accountDetailModule);
            return this;
        }

        /**
         * Every app-wide dependency below is read from the AppComponent given here.
         */
        public AccountDetailBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AccountDetailSubcomponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming the class when its
            // field is still null, so build() fails before any provider exists.
            dagger.internal.Preconditions.checkBuilderRequirement(accountDetailModule, AccountDetailModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() returns a new subcomponent with its own memoized interactor and
            // presenter, so two builds from one builder share neither.
            return new AccountDetailSubcomponentImpl(accountDetailModule, appComponent);
        }

        /**
         * The private constructor leaves builder() as the only way to obtain a builder.
         */
        private AccountDetailBuilder() {}
    }
    public static AccountDetailBuilder builder() {return new AccountDetailBuilder();}

    private static final class AccountDetailSubcomponentImpl implements AccountDetailSubcomponent {
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider loginRequestNotifierProvider;
        private dagger.internal.Provider crashReporterProvider;
        /**
         * Holds the DoubleCheck wrapper, so the interactor factory's get() runs only on the first
         * request and later requests return that same interactor.
         */
        private dagger.internal.Provider interactorProvider;
        private dagger.internal.Provider otpGeneratorProvider;
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider presenterProvider;
        private final AccountDetailSubcomponentImpl accountDetailSubcomponentImpl = this;
        /**
         * Kept for inject(), which queries preferences and analytics from the AppComponent
         * directly rather than through a provider field.
         */
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(AccountDetailModule accountDetailModule, AppComponent appComponent) {
            // These four providers must be assigned before the interactor factory is created,
            // because create() receives the field values as they are at that moment; a field still
            // unassigned would be passed as null.
            apiClientProvider = new ApiClientProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(appComponent);
            crashReporterProvider = new CrashReporterProvider(appComponent);
            interactorProvider = dagger.internal.DoubleCheck.provider(AccountDetailInteractorFactory.create(accountDetailModule, apiClientProvider,
                    accountDatabaseProvider, loginRequestNotifierProvider, crashReporterProvider));
            // Created after the interactor but before the presenter, which is the only consumer of
            // this provider and the next one here.
            otpGeneratorProvider = new OtpGeneratorProvider(appComponent);
            keyStorageProvider = new KeyStorageProvider(appComponent);
            // The presenter gets interactorProvider, the DoubleCheck-wrapped provider, rather than the
            // raw factory. Its account database and crash reporter providers are the same objects
            // the interactor uses.
            presenterProvider = dagger.internal.DoubleCheck.provider(AccountDetailPresenterProvider.create(accountDetailModule, interactorProvider,
                    otpGeneratorProvider, keyStorageProvider, accountDatabaseProvider, crashReporterProvider));
        }

        private AccountDetailActivity injectAccountDetailActivity(AccountDetailActivity activity) {
            // Base-class fields are set before the activity's own. appPreferences() is called once
            // for each preferences field, so each gets whatever the AppComponent returns at that
            // call.
            BaseActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first get() builds the presenter, and later calls return that same presenter,
            // including for another activity injected through this subcomponent. The cast is
            // needed because the raw provider returns Object.
            AccountDetailActivityInjector.injectPresenter(activity, (AccountDetailPresenter) presenterProvider.get());
            AccountDetailActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            return activity;
        }

        /**
         * Drops the activity returned by the helper; the caller already holds it.
         */
        @Override
        public void inject(AccountDetailActivity activity) {
            injectAccountDetailActivity(activity);
        }

        private AccountDetailSubcomponentImpl(AccountDetailModule accountDetailModule, AppComponent appComponent) {
            // Stored before initialize(), though initialize() reads only its parameters.
            this.appComponent = appComponent;
            initialize(accountDetailModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance of
         * its own.
         */
        private static final class ApiClientProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            ApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * The covariant return type lets this get() declare ApiClient while the raw Provider
             * returns Object. checkNotNullFromComponent throws a NullPointerException if the
             * AppComponent returns null.
             */
            @Override
            public ApiClient get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient());
            }
        }

        private static final class AccountDatabaseProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            AccountDatabaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountDatabase get() {
                // A null database from the AppComponent surfaces at this get(), when a consumer
                // first asks for it, not at build().
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.accountDatabase());
            }
        }

        private static final class LoginRequestNotifierProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            LoginRequestNotifierProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginRequestNotifier get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginRequestNotifier());
            }
        }

        private static final class CrashReporterProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            CrashReporterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CrashReporter get() {
                // Each call asks the AppComponent again, so the interactor and presenter each
                // receive whatever crashReporter() returns when they are built.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter());
            }
        }

        private static final class OtpGeneratorProvider implements dagger.internal.Provider {
            private final AppComponent appComponent;

            OtpGeneratorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpGenerator get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGenerator());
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
