package app.di;

import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import analytics.Analytics;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.LoginRequestHandler;
import com.auth0.guardian.LoginRequestHandlerActivity;
import com.auth0.guardian.LoginRequestActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import settings.AppPreferences;

/**
 * Builds the injector for the login request activity from two modules and the app component.
 */
public abstract class LoginRequestHandlerComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All three inputs are required, and each setter rejects null immediately.
     */
    public static final class Builder {
        private AppModule2 loginRequestModule;
        private LoginRequestHandlerModule loginRequestHandlerModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The checks run in this order, so when several inputs are missing the exception names the
         * request module.
         */
        public LoginRequestHandlerInjector build() {
            Preconditions.checkBuilderRequirement(loginRequestModule, AppModule2.class);
            Preconditions.checkBuilderRequirement(loginRequestHandlerModule, LoginRequestHandlerModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(loginRequestModule, loginRequestHandlerModule, appComponent);
        }

        /**
         * Sets the LoginRequestHandlerModule; the request module has its own setter below.
         */
        public Builder module(LoginRequestHandlerModule module) {
            loginRequestHandlerModule = (LoginRequestHandlerModule) Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appModule(AppModule2 module) {
            loginRequestModule = (AppModule2) Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * One instance per build(). Settings, repository, scheduler, interactor and handler are cached
     * for the life of this injector; the app component lookups are not.
     */
    private static final class ComponentImpl implements LoginRequestHandlerInjector {
        private Provider accountDatabaseProvider;
        private Provider keyStorageProvider;
        private Provider loginRequestSettingsProvider;
        private Provider storageProvider;
        private Provider loginRequestRepositoryProvider;
        private Provider loginRequestNotifierProvider;
        private Provider eventBusProvider;
        private Provider loginRequestSchedulerProvider;
        private Provider loginRequestInteractorProvider;
        private Provider loginRequestHandlerProvider;
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;

        /**
         * Order matters: each cached provider takes providers assigned above it. The interactor
         * needs all eight earlier providers and the handler needs the interactor, so moving a line
         * down would pass null into a factory.
         */
        private void initialize(AppModule2 loginRequestModule, LoginRequestHandlerModule loginRequestHandlerModule, AppComponent appComponent) {
            accountDatabaseProvider = new GetAccountDatabaseProvider(appComponent);
            keyStorageProvider = new GetKeyStorageProvider(appComponent);
            loginRequestSettingsProvider = DoubleCheck.provider(RemoteSourceFactory.create(loginRequestModule));
            storageProvider = new GetStorageProvider(appComponent);
            // The repository reads the database through the uncached bridge, so it gets whatever
            // the app component returns at its first use.
            loginRequestRepositoryProvider = DoubleCheck.provider(ExportRepositoryFactory.create(loginRequestModule, accountDatabaseProvider));
            loginRequestNotifierProvider = new GetLoginRequestNotifierProvider(appComponent);
            eventBusProvider = new GetKeyStoreWrapperProvider(appComponent);
            loginRequestSchedulerProvider = DoubleCheck.provider(LocalSourceFactory.create(loginRequestModule));
            loginRequestInteractorProvider = DoubleCheck.provider(DataRepositoryFactory.create(loginRequestModule, accountDatabaseProvider, keyStorageProvider, loginRequestSettingsProvider, loginRequestRepositoryProvider, loginRequestNotifierProvider, eventBusProvider, loginRequestSchedulerProvider, storageProvider));
            // The handler and the interactor share the same cached settings provider, so both see
            // one settings instance.
            loginRequestHandlerProvider = DoubleCheck.provider(LoginRequestHandlerProvider.create(loginRequestHandlerModule, accountDatabaseProvider, keyStorageProvider, loginRequestSettingsProvider, storageProvider, loginRequestInteractorProvider));
        }

        private LoginRequestHandlerActivity injectLoginRequestHandlerActivity(LoginRequestHandlerActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, (AppPreferences) Preconditions.checkNotNullFromComponent(appComponent.sessionStore()));
            BaseActivityInjector.injectAnalytics(activity, (Analytics) Preconditions.checkNotNullFromComponent(appComponent.crashReporter()));
            // The first injection creates the handler and, through it, the whole cached chain;
            // later injections reuse the same handler.
            LoginRequestActivityInjector.injectPresenter(activity, (LoginRequestHandler) loginRequestHandlerProvider.get());
            return activity;
        }

        @Override
        public void inject(LoginRequestHandlerActivity activity) {
            injectLoginRequestHandlerActivity(activity);
        }

        private ComponentImpl(AppModule2 loginRequestModule, LoginRequestHandlerModule loginRequestHandlerModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(loginRequestModule, loginRequestHandlerModule, appComponent);
        }

        /**
         * Bridge providers: each calls one app component accessor per get() and rejects a null
         * result with NullPointerException.
         */
        private static final class GetAccountDatabaseProvider implements Provider {
            private final AppComponent appComponent;

            GetAccountDatabaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountDatabase get() {
                return (AccountDatabase) Preconditions.checkNotNullFromComponent(appComponent.database());
            }
        }

        private static final class GetKeyStorageProvider implements Provider {
            private final AppComponent appComponent;

            GetKeyStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStorage get() {
                return (KeyStorage) Preconditions.checkNotNullFromComponent(appComponent.apiService());
            }
        }

        private static final class GetStorageProvider implements Provider {
            private final AppComponent appComponent;

            GetStorageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CrashReporter get() {
                return (CrashReporter) Preconditions.checkNotNullFromComponent(appComponent.storage());
            }
        }

        private static final class GetLoginRequestNotifierProvider implements Provider {
            private final AppComponent appComponent;

            GetLoginRequestNotifierProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginRequestNotifier get() {
                return (LoginRequestNotifier) Preconditions.checkNotNullFromComponent(appComponent.session());
            }
        }

        private static final class GetKeyStoreWrapperProvider implements Provider {
            private final AppComponent appComponent;

            GetKeyStoreWrapperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBusWrapper get() {
                return (EventBusWrapper) Preconditions.checkNotNullFromComponent(appComponent.accountListPresenter());
            }
        }
    }
}
