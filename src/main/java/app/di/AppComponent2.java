package app.di;

import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.res2.EventBusWrapper;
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

        public Builder appComponent(AppComponent component) {
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Both appModule and appComponent must have been called first, in either order. The pair
         * given here is wired once into the injector.
         */
        public FcmListenerInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, AppModule2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new FcmListenerInjectorImpl(module, component);
        }

        public Builder appModule(AppModule2 module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    private static final class FcmListenerInjectorImpl implements FcmListenerInjector {
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider pushConfigProvider;
        private dagger.internal.Provider pushAccountResolverProvider;
        private dagger.internal.Provider loginRequestNotifierProvider;
        private dagger.internal.Provider eventBusProvider;
        private dagger.internal.Provider pushSettingsProvider;
        private dagger.internal.Provider crashReporterProvider;
        private dagger.internal.Provider loginPushHandlerProvider;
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
            pushConfigProvider = dagger.internal.DoubleCheck.provider(RemoteSourceFactory.create(module));
            pushAccountResolverProvider = dagger.internal.DoubleCheck.provider(ExportRepositoryFactory.create(module, accountDatabaseProvider));
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(component);
            eventBusProvider = new KeyStoreWrapperProvider(component);
            pushSettingsProvider = dagger.internal.DoubleCheck.provider(LocalSourceFactory.create(module));
            // crashReporterSource is the same object as crashReporterProvider, held under its
            // concrete type for the factory call.
            CrashReporterProvider crashReporterSource =
                    (CrashReporterProvider) (crashReporterProvider = new CrashReporterProvider(component));
            loginPushHandlerProvider = dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(module, accountDatabaseProvider,
                    keyStorageProvider, pushConfigProvider, pushAccountResolverProvider, loginRequestNotifierProvider,
                    eventBusProvider, pushSettingsProvider, crashReporterSource));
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
        private static final class AccountDatabaseProvider implements dagger.internal.Provider {
            private final AppComponent component;

            AccountDatabaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AccountDatabase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.database());
            }
        }

        private static final class KeyStorageProvider implements dagger.internal.Provider {
            private final AppComponent component;

            KeyStorageProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public KeyStorage get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.apiService());
            }
        }

        private static final class LoginRequestNotifierProvider implements dagger.internal.Provider {
            private final AppComponent component;

            LoginRequestNotifierProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public LoginRequestNotifier get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.session());
            }
        }

        private static final class KeyStoreWrapperProvider implements dagger.internal.Provider {
            private final AppComponent component;

            KeyStoreWrapperProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventBusWrapper get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.accountListPresenter());
            }
        }

        private static final class CrashReporterProvider implements dagger.internal.Provider {
            private final AppComponent component;

            CrashReporterProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CrashReporter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.storage());
            }
        }
    }
}
