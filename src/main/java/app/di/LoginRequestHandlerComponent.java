/*
 * Assembles the injector for LoginRequestHandlerActivity from two modules and an AppComponent, all
 * three of which the builder demands. The injector wires its providers in a fixed order. Thin
 * bridges ask the AppComponent each time for the database, key storage, crash reporter, notifier
 * and event bus, while cached providers hold the objects built from the modules. Injection fills
 * the base activity's preferences and analytics and then sets the cached LoginRequestHandler as
 * its presenter.
 */
package app.di;

import app.keys.KeyStorage;
import app.res2.EventBusWrapper;
import app.loginrequest.LoginRequestNotifier;
import crash.CrashReporter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.LoginRequestHandler;
import com.auth0.guardian.LoginRequestHandlerActivity;
import com.auth0.guardian.LoginRequestActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LoginRequestHandlerComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LoginRequestModule loginRequestModule;
        private LoginRequestHandlerModule loginRequestHandlerModule;
        private AppComponent appComponent;

        /**
         * Null is refused at once with NullPointerException. The setters can be called in any
         * order, and a later call replaces an earlier value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks run in the order request module, handler module, app component, so when several
         * are missing the first one listed is the one reported in the IllegalStateException. Each
         * build() gives a separate injector with its own cached objects.
         */
        public LoginRequestHandlerInjector build() {
            Preconditions.checkBuilderRequirement(loginRequestModule, LoginRequestModule.class);
            Preconditions.checkBuilderRequirement(loginRequestHandlerModule, LoginRequestHandlerModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(loginRequestModule, loginRequestHandlerModule, appComponent);
        }

        /**
         * Sets the LoginRequestHandlerModule; the LoginRequestModule has its own setter below, and
         * both are required.
         */
        public Builder module(LoginRequestHandlerModule module) {
            loginRequestHandlerModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder loginRequestModule(LoginRequestModule module) {
            loginRequestModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * One instance per build(). Parser, store, tenant info updater, push handler and request
     * handler are cached for the life of this injector; the app component lookups are not.
     */
    private static final class ComponentImpl implements LoginRequestHandlerInjector {
        private Provider accountDatabaseProvider;
        private Provider keyStorageProvider;
        private Provider loginRequestParserProvider;
        private Provider crashReporterProvider;
        private Provider loginRequestStoreProvider;
        private Provider loginRequestNotifierProvider;
        private Provider eventBusProvider;
        private Provider tenantInfoUpdaterProvider;
        private Provider loginPushHandlerProvider;
        private Provider loginRequestHandlerProvider;
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;

        /**
         * Order matters: each cached provider takes providers assigned above it. The push handler
         * needs all eight earlier providers and the request handler needs the push handler, so
         * moving a line down would pass null into a factory.
         */
        private void initialize(LoginRequestModule loginRequestModule, LoginRequestHandlerModule loginRequestHandlerModule, AppComponent appComponent) {
            // The same database bridge goes to the store, push handler and request handler. It
            // only forwards calls, so sharing it shares no cached value.
            accountDatabaseProvider = new GetAccountDatabaseProvider(appComponent);
            keyStorageProvider = new GetKeyStorageProvider(appComponent);
            // The parser takes only the request module, so its one placement rule is that it must
            // come before the push and request handlers that receive it.
            loginRequestParserProvider = DoubleCheck.provider(LoginRequestParserFactory.create(loginRequestModule));
            crashReporterProvider = new GetCrashReporterProvider(appComponent);
            // The store reads the database through the uncached bridge, so it gets whatever the
            // app component returns at its first use.
            loginRequestStoreProvider = DoubleCheck.provider(LoginRequestStoreFactory.create(loginRequestModule, accountDatabaseProvider));
            // The notifier and event bus bridges are uncached, like the database and key storage
            // ones, so each get() asks the AppComponent again.
            loginRequestNotifierProvider = new GetLoginRequestNotifierProvider(appComponent);
            eventBusProvider = new GetEventBusWrapperProvider(appComponent);
            // Cached like the parser; only the push handler receives this provider.
            tenantInfoUpdaterProvider = DoubleCheck.provider(TenantInfoUpdaterFactory.create(loginRequestModule));
            loginPushHandlerProvider = DoubleCheck.provider(LoginPushHandlerFactory.create(loginRequestModule, accountDatabaseProvider, keyStorageProvider, loginRequestParserProvider, loginRequestStoreProvider, loginRequestNotifierProvider, eventBusProvider, tenantInfoUpdaterProvider, crashReporterProvider));
            // The request handler and the push handler share the same cached parser provider, so
            // both see one parser instance.
            loginRequestHandlerProvider = DoubleCheck.provider(LoginRequestHandlerProvider.create(loginRequestHandlerModule, accountDatabaseProvider, keyStorageProvider, loginRequestParserProvider, crashReporterProvider, loginPushHandlerProvider));
        }

        private LoginRequestHandlerActivity injectLoginRequestHandlerActivity(LoginRequestHandlerActivity activity) {
            // Preferences and analytics are read from the AppComponent on each injection, and a
            // null from either throws NullPointerException before the presenter is set.
            BaseActivityInjector.injectAppPreferences(activity, Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            // The first injection builds the handler, and every later injection by this injector
            // receives that same one.
            LoginRequestActivityInjector.injectPresenter(activity, (LoginRequestHandler) loginRequestHandlerProvider.get());
            return activity;
        }

        /**
         * Sole public entry point; it discards the activity returned by the private helper.
         */
        @Override
        public void inject(LoginRequestHandlerActivity activity) {
            injectLoginRequestHandlerActivity(activity);
        }

        /**
         * appComponent is kept for activity injection; the providers get it as an argument to
         * initialize and store their own reference.
         */
        private ComponentImpl(LoginRequestModule loginRequestModule, LoginRequestHandlerModule loginRequestHandlerModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(loginRequestModule, loginRequestHandlerModule, appComponent);
        }

        /**
         * Each Get*Provider below forwards to one AppComponent getter on every get() and throws
         * NullPointerException if it returns null. None of them caches, so a caller sees whatever
         * the AppComponent returns at that moment.
         */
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

        private static final class GetLoginRequestNotifierProvider implements Provider {
            private final AppComponent appComponent;

            GetLoginRequestNotifierProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoginRequestNotifier get() {
                return Preconditions.checkNotNullFromComponent(appComponent.loginRequestNotifier());
            }
        }

        private static final class GetEventBusWrapperProvider implements Provider {
            private final AppComponent appComponent;

            GetEventBusWrapperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBusWrapper get() {
                return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
            }
        }
    }
}
