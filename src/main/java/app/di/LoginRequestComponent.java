package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.loginrequest.LoginRequestHandlerService;
import com.auth0.guardian.loginrequest.LoginRequestServiceInjector;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;
import app.loginrequest.OtpGenerator;
import app.res2.KeyStoreWrapper;
import crash.CrashReporter;
import settings.AppPreferences;

/**
 * Entry point for the graph that injects LoginRequestHandlerService. Builders come only from
 * builder(), because the Builder constructor is private.
 */
public abstract class LoginRequestComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RepositoryModule module;
        private AppComponent component;

        public Builder setComponent(AppComponent component) {
            this.component = q7.b_2.b(component);
            return this;
        }

        /**
         * Both setModule and setComponent must have been called first, in any order.
         */
        public LoginRequestInjector build() {
            q7.b_2.a(module, RepositoryModule.class);
            q7.b_2.a(component, AppComponent.class);
            return new LoginRequestInjectorImpl(module, component);
        }

        public Builder setModule(RepositoryModule module) {
            this.module = q7.b_2.b(module);
            return this;
        }

        private Builder() {}
    }

    private static final class LoginRequestInjectorImpl implements LoginRequestInjector {
        private q7.c_2 accountDatabaseProvider;
        private q7.c_2 apiClientProvider;
        private q7.c_2 otpGeneratorProvider;
        private q7.c_2 appPreferencesProvider;
        private q7.c_2 loginRequestNotifierProvider;
        private q7.c_2 keyStoreWrapperProvider;
        private q7.c_2 crashReporterProvider;
        private q7.c_2 loginRequestResponderProvider;
        private final LoginRequestInjectorImpl self = this;
        private final AppComponent appComponent;

        /**
         * Each provider is passed by reference into LoginRequestResponderFactory.create. All seven
         * must therefore be assigned before that call; a field still null then would be captured
         * as null.
         */
        private void initialize(RepositoryModule module, AppComponent component) {
            accountDatabaseProvider = new AccountDatabaseProvider(component);
            apiClientProvider = new ApiClientProvider(component);
            otpGeneratorProvider = new OtpGeneratorProvider(component);
            appPreferencesProvider = new AppPreferencesProvider(component);
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(component);
            keyStoreWrapperProvider = new KeyStoreWrapperProvider(component);
            // Same object as crashReporterProvider, kept under its concrete type for the factory
            // call.
            CrashReporterProvider crashReporterSource =
                    (CrashReporterProvider) (crashReporterProvider = new CrashReporterProvider(component));
            loginRequestResponderProvider = q7.a_2.a(LoginRequestResponderFactory.create(module,
                    accountDatabaseProvider, apiClientProvider, otpGeneratorProvider, appPreferencesProvider,
                    loginRequestNotifierProvider, keyStoreWrapperProvider, crashReporterSource));
        }

        /**
         * The responder comes through loginRequestResponderProvider. The notifier and analytics
         * are fetched from appComponent directly on every injection.
         */
        private LoginRequestHandlerService injectLoginRequestHandlerService(LoginRequestHandlerService service) {
            LoginRequestServiceInjector.injectLoginRequestResponder(service,
                    (LoginRequestResponder) loginRequestResponderProvider.get());
            LoginRequestServiceInjector.injectLoginRequestNotifier(service,
                    q7.b_2.c(appComponent.loginRequestNotifier()));
            LoginRequestServiceInjector.injectAnalytics(service, q7.b_2.c(appComponent.analytics()));
            return service;
        }

        @Override
        public void inject(LoginRequestHandlerService service) {
            injectLoginRequestHandlerService(service);
        }

        private LoginRequestInjectorImpl(RepositoryModule module, AppComponent component) {
            // appComponent must be set so injection can reach the component directly; initialize
            // itself uses only its parameter.
            appComponent = component;
            initialize(module, component);
        }

        /**
         * Holds no value: each get asks the component again, so sharing is up to AppComponent. The
         * other providers below work the same way.
         */
        private static final class AccountDatabaseProvider implements q7.c_2 {
            private final AppComponent component;

            AccountDatabaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AccountDatabase get() {
                return q7.b_2.c(component.accountDatabase());
            }
        }

        private static final class ApiClientProvider implements q7.c_2 {
            private final AppComponent component;

            ApiClientProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ApiClient get() {
                return q7.b_2.c(component.apiClient());
            }
        }

        private static final class OtpGeneratorProvider implements q7.c_2 {
            private final AppComponent component;

            OtpGeneratorProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public OtpGenerator get() {
                return q7.b_2.c(component.otpGenerator());
            }
        }

        private static final class AppPreferencesProvider implements q7.c_2 {
            private final AppComponent component;

            AppPreferencesProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AppPreferences get() {
                return q7.b_2.c(component.appPreferences());
            }
        }

        private static final class LoginRequestNotifierProvider implements q7.c_2 {
            private final AppComponent component;

            LoginRequestNotifierProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public LoginRequestNotifier get() {
                return q7.b_2.c(component.loginRequestNotifier());
            }
        }

        private static final class KeyStoreWrapperProvider implements q7.c_2 {
            private final AppComponent component;

            KeyStoreWrapperProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public KeyStoreWrapper get() {
                return q7.b_2.c(component.keyStoreWrapper());
            }
        }

        private static final class CrashReporterProvider implements q7.c_2 {
            private final AppComponent component;

            CrashReporterProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CrashReporter get() {
                return q7.b_2.c(component.crashReporter());
            }
        }
    }
}
