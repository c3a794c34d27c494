/*
 * Assembles the dependencies of FcmListenerService. The Builder collects a LoginRequestModule and
 * an AppComponent, and build hands both to FcmListenerInjectorImpl, whose constructor wires the
 * provider chain once. Five small provider classes forward to AppComponent accessors on every get.
 * The parser, store, tenant info updater and login push handler come from the module and are
 * wrapped in DoubleCheck, which creates each once per injector and then returns the same object.
 * inject fetches that shared LoginPushHandler and sets it on the service.
 */
package app.di;

import app.keys.KeyStorage;
import app.loginrequest.LoginPushHandler;
import app.loginrequest.LoginRequestNotifier;
import app.res2.EventBusWrapper;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.fcm.FcmListenerService;
import com.auth0.guardian.fcm.FcmListenerServiceInjector;
import crash.CrashReporter;

public abstract class FcmListenerComponent {
    /**
     * Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LoginRequestModule module;
        private AppComponent component;

        /**
         * checkNotNull throws NullPointerException at once on a null component, rather than at
         * build. A second call replaces the first value.
         */
        public Builder appComponent(AppComponent component) {
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Both loginRequestModule and appComponent must have been called first, in either order.
         * The pair given here is wired once into the injector.
         */
        public FcmListenerInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class if
            // either setter was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(module, LoginRequestModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new FcmListenerInjectorImpl(module, component);
        }

        /**
         * Same rules as appComponent: a null module is rejected immediately, and a later call
         * overwrites an earlier one.
         */
        public Builder loginRequestModule(LoginRequestModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * Holds one provider graph per built injector. Services injected by the same injector share
     * its memoized objects, while a second build yields separate ones.
     */
    private static final class FcmListenerInjectorImpl implements FcmListenerInjector {
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider keyStorageProvider;
        private dagger.internal.Provider loginRequestParserProvider;
        private dagger.internal.Provider loginRequestStoreProvider;
        private dagger.internal.Provider loginRequestNotifierProvider;
        private dagger.internal.Provider eventBusProvider;
        private dagger.internal.Provider tenantInfoUpdaterProvider;
        private dagger.internal.Provider crashReporterProvider;
        private dagger.internal.Provider loginPushHandlerProvider;
        private final FcmListenerInjectorImpl self = this;

        /**
         * Order matters here. Each provider object is passed by reference into the factories
         * below. So accountDatabaseProvider must exist before the login request store factory,
         * and all nine fields must exist before the login push handler factory. A field still null
         * at that point would be captured as null.
         */
        private void initialize(LoginRequestModule module, AppComponent component) {
            accountDatabaseProvider = new AccountDatabaseProvider(component);
            keyStorageProvider = new KeyStorageProvider(component);
            // DoubleCheck.provider memoizes: the factory's first get result is kept and returned
            // on later calls, and creation is thread-safe.
            loginRequestParserProvider = dagger.internal.DoubleCheck.provider(LoginRequestParserFactory.create(module));
            loginRequestStoreProvider = dagger.internal.DoubleCheck.provider(LoginRequestStoreFactory.create(module, accountDatabaseProvider));
            // Not wrapped in DoubleCheck, so each get goes back to the AppComponent. Sharing then
            // depends on how that component scopes the notifier.
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(component);
            eventBusProvider = new EventBusWrapperProvider(component);
            // tenantInfoUpdaterProvider depends only on the module, so it can sit anywhere before
            // the push handler line.
            tenantInfoUpdaterProvider = dagger.internal.DoubleCheck.provider(TenantInfoUpdaterFactory.create(module));
            crashReporterProvider = new CrashReporterProvider(component);
            loginPushHandlerProvider = dagger.internal.DoubleCheck.provider(LoginPushHandlerFactory.create(module, accountDatabaseProvider,
                    keyStorageProvider, loginRequestParserProvider, loginRequestStoreProvider, loginRequestNotifierProvider,
                    eventBusProvider, tenantInfoUpdaterProvider, crashReporterProvider));
        }

        /**
         * The first call here triggers creation of the memoized push handler through DoubleCheck.
         * Later calls, for any service, get the same LoginPushHandler.
         */
        private FcmListenerService injectFcmListenerService(FcmListenerService service) {
            FcmListenerServiceInjector.injectLoginPushHandler(service, (LoginPushHandler) loginPushHandlerProvider.get());
            return service;
        }

        @Override
        public void inject(FcmListenerService service) {
            injectFcmListenerService(service);
        }

        /**
         * Private, so only Builder.build creates an injector, after both builder requirements are
         * checked.
         */
        private FcmListenerInjectorImpl(LoginRequestModule module, AppComponent component) {
            initialize(module, component);
        }

        /**
         * Each of the five nested providers below keeps the AppComponent and calls one accessor on
         * it on every get. checkNotNullFromComponent throws NullPointerException if that accessor
         * returns null.
         */
        private static final class AccountDatabaseProvider implements dagger.internal.Provider {
            private final AppComponent component;

            AccountDatabaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AccountDatabase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.accountDatabase());
            }
        }

        private static final class KeyStorageProvider implements dagger.internal.Provider {
            private final AppComponent component;

            KeyStorageProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public KeyStorage get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.keyStorage());
            }
        }

        private static final class LoginRequestNotifierProvider implements dagger.internal.Provider {
            private final AppComponent component;

            LoginRequestNotifierProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public LoginRequestNotifier get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.loginRequestNotifier());
            }
        }

        private static final class EventBusWrapperProvider implements dagger.internal.Provider {
            private final AppComponent component;

            EventBusWrapperProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventBusWrapper get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.eventBus());
            }
        }

        private static final class CrashReporterProvider implements dagger.internal.Provider {
            private final AppComponent component;

            CrashReporterProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CrashReporter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.crashReporter());
            }
        }
    }
}
