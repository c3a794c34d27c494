package app.di;

import api.ApiClient;
import com.auth0.guardian.AccountDetailActivity;
import com.auth0.guardian.AccountDetailActivityInjector;
import com.auth0.guardian.AccountDetailPresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.loginrequest.LoginRequestNotifier;
import login.LoginService;
import settings.AppPreferences;
import crash.CrashReporter;
import analytics.Analytics;

/**
 * Builds the dependencies of AccountDetailActivity from an AccountDetailModule and the app-wide
 * AppComponent. Each subcomponent built here serves one activity module.
 */
public abstract class AccountDetailComponent {

    /**
     * Both setters must run before build(), which passes each field to q7.b_2.a together with its
     * expected class before creating the subcomponent.
     */
    public static final class AccountDetailBuilder {
        private AccountDetailModule accountDetailModule;
        private AppComponent appComponent;

        public AccountDetailBuilder setActivityModule(AccountDetailModule accountDetailModule) {
            this.accountDetailModule = (AccountDetailModule) q7.b_2.b(accountDetailModule);
            return this;
        }

        /**
         * Despite the name, this takes the AppComponent itself rather than a module. Every
         * app-wide dependency below is read from it.
         */
        public AccountDetailBuilder setAppModule(AppComponent appComponent) {
            this.appComponent = (AppComponent) q7.b_2.b(appComponent);
            return this;
        }

        public AccountDetailSubcomponent build() {
            q7.b_2.a(accountDetailModule, AccountDetailModule.class);
            q7.b_2.a(appComponent, AppComponent.class);
            return new AccountDetailSubcomponentImpl(accountDetailModule, appComponent);
        }

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private AccountDetailBuilder() {}
    }
    public static AccountDetailBuilder builder() {return new AccountDetailBuilder();}

    private static final class AccountDetailSubcomponentImpl implements AccountDetailSubcomponent {
        private q7.c_2 apiClientProvider;
        private q7.c_2 accountDatabaseProvider;
        private q7.c_2 loginRequestNotifierProvider;
        private q7.c_2 storageProvider;
        private q7.c_2 interactorProvider;
        private q7.c_2 loginServiceProvider;
        private q7.c_2 keyStorageProvider;
        private q7.c_2 presenterProvider;
        private final AccountDetailSubcomponentImpl accountDetailSubcomponentImpl = this;
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(AccountDetailModule accountDetailModule, AppComponent appComponent) {
            // The four app-level providers must exist before the interactor and presenter
            // factories below. create() captures the field values at call time, so a field not yet
            // assigned would be passed on as null.
            apiClientProvider = new ApiClientProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(appComponent);
            storageProvider = new StorageProvider(appComponent);
            interactorProvider = q7.a_2.a(AccountDetailInteractorProvider.create(accountDetailModule, apiClientProvider,
                    accountDatabaseProvider, loginRequestNotifierProvider, storageProvider));
            loginServiceProvider = new LoginServiceProvider(appComponent);
            keyStorageProvider = new KeyStorageProvider(appComponent);
            // The presenter gets interactorProvider, the q7.a_2-wrapped provider, rather than the
            // raw factory. Its account database and storage providers are the same objects the
            // interactor uses.
            presenterProvider = q7.a_2.a(AccountDetailPresenterProvider.create(accountDetailModule, interactorProvider,
                    loginServiceProvider, keyStorageProvider, accountDatabaseProvider, storageProvider));
        }

        /**
         * Base-class fields are set before the activity's own. Preferences go into both the base
         * field and the activity field, each fetched by a separate appComponent.appPreferences()
         * call.
         */
        private AccountDetailActivity injectAccountDetailActivity(AccountDetailActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, (AppPreferences) q7.b_2.c(appComponent.appPreferences()));
            BaseActivityInjector.injectActivitySupport(activity, (Analytics) q7.b_2.c(appComponent.activitySupport()));
            AccountDetailActivityInjector.injectPresenter(activity, (AccountDetailPresenter) presenterProvider.get());
            AccountDetailActivityInjector.injectAppPreferences(activity, (AppPreferences) q7.b_2.c(appComponent.appPreferences()));
            return activity;
        }

        @Override
        public void inject(AccountDetailActivity activity) {
            injectAccountDetailActivity(activity);
        }

        /**
         * The field is read only when an activity is injected; initialize works from the argument.
         */
        private AccountDetailSubcomponentImpl(AccountDetailModule accountDetailModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(accountDetailModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance of
         * its own. If the value is not of the cast type, get() throws ClassCastException.
         */
        private static final class ApiClientProvider implements q7.c_2 {
            private final AppComponent appComponent;

            ApiClientProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return (ApiClient) q7.b_2.c(appComponent.apiClient());
            }
        }

        private static final class AccountDatabaseProvider implements q7.c_2 {
            private final AppComponent appComponent;

            AccountDatabaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountDatabase get() {
                return (AccountDatabase) q7.b_2.c(appComponent.accountDatabase());
            }
        }

        private static final class LoginRequestNotifierProvider implements q7.c_2 {
            private final AppComponent appComponent;

            LoginRequestNotifierProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginRequestNotifier get() {
                return (LoginRequestNotifier) q7.b_2.c(appComponent.loginRequestNotifier());
            }
        }

        private static final class StorageProvider implements q7.c_2 {
            private final AppComponent appComponent;

            StorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CrashReporter get() {
                return (CrashReporter) q7.b_2.c(appComponent.storage());
            }
        }

        private static final class LoginServiceProvider implements q7.c_2 {
            private final AppComponent appComponent;

            LoginServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginService get() {
                return (LoginService) q7.b_2.c(appComponent.loginService());
            }
        }

        private static final class KeyStorageProvider implements q7.c_2 {
            private final AppComponent appComponent;

            KeyStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStorage get() {
                return (KeyStorage) q7.b_2.c(appComponent.keyStorage());
            }
        }
    }
}
