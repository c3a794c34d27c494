package app.di;

import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.res2.KeyStoreWrapper;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmListenerService;
import com.auth0.guardian.fcm.FcmListenerServiceInjector;
import crash.CrashReporter;

/**
 * Entry point for the graph that injects FcmListenerService. Instances come only through
 * builder(), because the nested Builder's constructor is private.
 */
public abstract class AppComponent2 {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule2 module;
        private AppComponent component;

        public Builder setComponent(AppComponent component) {
            this.component = q7.b_2.b(component);
            return this;
        }

        /**
         * Both setModule and setComponent must have been called first, in either order. The pair
         * given here is wired once into the injector.
         */
        public FcmListenerInjector build() {
            q7.b_2.a(module, AppModule2.class);
            q7.b_2.a(component, AppComponent.class);
            return new FcmListenerInjectorImpl(module, component);
        }

        public Builder setModule(AppModule2 module) {
            this.module = q7.b_2.b(module);
            return this;
        }

        private Builder() {}
    }

    private static final class FcmListenerInjectorImpl implements FcmListenerInjector {
        private q7.c_2 accountDatabaseProvider;
        private q7.c_2 keyStorageProvider;
        private q7.c_2 pushConfigProvider;
        private q7.c_2 pushAccountResolverProvider;
        private q7.c_2 loginRequestNotifierProvider;
        private q7.c_2 keyStoreWrapperProvider;
        private q7.c_2 pushSettingsProvider;
        private q7.c_2 crashReporterProvider;
        private q7.c_2 loginPushHandlerProvider;
        private final FcmListenerInjectorImpl self = this;

        /**
         * Order matters here. Each provider object is passed by reference into the factories
         * below. So accountDatabaseProvider must exist before the push account resolver factory,
         * and all nine fields must exist before the login push handler factory. A field still null
         * at that point would be captured as null.
         */
        private void initialize(AppModule2 module, AppComponent component) {
            accountDatabaseProvider = new AccountDatabaseProvider(component);
            keyStorageProvider = new KeyStorageProvider(component);
            pushConfigProvider = q7.a_2.a(PushConfigFactory.create(module));
            pushAccountResolverProvider = q7.a_2.a(PushAccountResolverFactory.create(module, accountDatabaseProvider));
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(component);
            keyStoreWrapperProvider = new KeyStoreWrapperProvider(component);
            pushSettingsProvider = q7.a_2.a(PushSettingsFactory.create(module));
            // crashReporterSource is the same object as crashReporterProvider, held under its
            // concrete type for the factory call.
            CrashReporterProvider crashReporterSource =
                    (CrashReporterProvider) (crashReporterProvider = new CrashReporterProvider(component));
            loginPushHandlerProvider = q7.a_2.a(LoginPushHandlerFactory.create(module, accountDatabaseProvider,
                    keyStorageProvider, pushConfigProvider, pushAccountResolverProvider, loginRequestNotifierProvider,
                    keyStoreWrapperProvider, pushSettingsProvider, crashReporterSource));
        }

        /**
         * Gives the service the LoginPushHandler from loginPushHandlerProvider and returns the
         * same service instance.
         */
        private FcmListenerService injectFcmListenerService(FcmListenerService service) {
            FcmListenerServiceInjector.injectLoginPushHandler(service, (LoginPushHandler) loginPushHandlerProvider.get());
            return service;
        }

        @Override
        public void inject(FcmListenerService service) {
            injectFcmListenerService(service);
        }

        private FcmListenerInjectorImpl(AppModule2 module, AppComponent component) {
            initialize(module, component);
        }

        /**
         * Holds no value itself: every get asks the component again. Whether the result is shared
         * is up to AppComponent, and the other providers below work the same way.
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

        private static final class KeyStorageProvider implements q7.c_2 {
            private final AppComponent component;

            KeyStorageProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public KeyStorage get() {
                return q7.b_2.c(component.keyStorage());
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
