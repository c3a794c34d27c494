/*
 * Assembles the dependencies of LoginRequestHandlerService. The Builder collects a
 * LoginRequestResponderModule and an AppComponent, and build passes both to
 * LoginRequestInjectorImpl. That injector keeps the component and wires seven forwarding providers
 * into one LoginRequestResponder provider, memoized with DoubleCheck. inject then sets three
 * things on the service, in order: the memoized responder, a notifier and an analytics object. The
 * notifier and analytics object are fetched straight from the AppComponent at each injection.
 */
package app.di;

import app.api.ApiClient;
import com.auth0.guardian.db.AccountDatabase;
import com.auth0.guardian.loginrequest.LoginRequestHandlerService;
import com.auth0.guardian.loginrequest.LoginRequestServiceInjector;
import app.loginrequest.LoginRequestNotifier;
import app.loginrequest.LoginRequestResponder;
import app.loginrequest.OtpGenerator;
import app.res2.EventBusWrapper;
import crash.CrashReporter;
import settings.AppPreferences;

public abstract class LoginRequestComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LoginRequestResponderModule module;
        private AppComponent component;

        /**
         * checkNotNull throws NullPointerException on null at once, and a repeat call replaces the
         * stored component.
         */
        public Builder appComponent(AppComponent component) {
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Both loginRequestResponderModule and appComponent must have been called first, in any
         * order.
         */
        public LoginRequestInjector build() {
            // If either setter was skipped, checkBuilderRequirement throws IllegalStateException
            // naming the missing class, so no half-wired injector is returned.
            dagger.internal.Preconditions.checkBuilderRequirement(module, LoginRequestResponderModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new LoginRequestInjectorImpl(module, component);
        }

        /**
         * Same rules as appComponent: null fails at once, and the last value set wins.
         */
        public Builder loginRequestResponderModule(LoginRequestResponderModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * One instance per build. Services injected through it share one LoginRequestResponder, and
     * another build starts a separate one.
     */
    private static final class LoginRequestInjectorImpl implements LoginRequestInjector {
        private dagger.internal.Provider accountDatabaseProvider;
        private dagger.internal.Provider apiClientProvider;
        private dagger.internal.Provider otpGeneratorProvider;
        private dagger.internal.Provider appPreferencesProvider;
        private dagger.internal.Provider loginRequestNotifierProvider;
        private dagger.internal.Provider eventBusProvider;
        private dagger.internal.Provider crashReporterProvider;
        private dagger.internal.Provider loginRequestResponderProvider;
        private final LoginRequestInjectorImpl self = this;
        /**
         * Kept alongside the providers because injectLoginRequestHandlerService reads the notifier
         * and analytics from it directly.
         */
        private final AppComponent appComponent;

        /**
         * Each provider is created before the responder factory that receives it; a field still
         * null at that line would be passed as null. Only the responder is wrapped in DoubleCheck.
         * Its first get is cached, while the seven component-backed providers ask the AppComponent
         * on every get.
         */
        private void initialize(LoginRequestResponderModule module, AppComponent component) {
            accountDatabaseProvider = new AccountDatabaseProvider(component);
            apiClientProvider = new ApiClientProvider(component);
            otpGeneratorProvider = new OtpGeneratorProvider(component);
            appPreferencesProvider = new AppPreferencesProvider(component);
            loginRequestNotifierProvider = new LoginRequestNotifierProvider(component);
            eventBusProvider = new EventBusWrapperProvider(component);
            crashReporterProvider = new CrashReporterProvider(component);
            loginRequestResponderProvider = dagger.internal.DoubleCheck.provider(LoginRequestResponderFactory.create(module,
                    accountDatabaseProvider, apiClientProvider, otpGeneratorProvider, appPreferencesProvider,
                    loginRequestNotifierProvider, eventBusProvider, crashReporterProvider));
        }

        /**
         * The responder comes from the memoized provider. The notifier is requested from
         * appComponent here rather than through loginRequestNotifierProvider. Both paths call the
         * same accessor, so the two notifiers match only if the component returns the same object
         * each time.
         */
        private LoginRequestHandlerService injectLoginRequestHandlerService(LoginRequestHandlerService service) {
            LoginRequestServiceInjector.injectLoginRequestResponder(service,
                    (LoginRequestResponder) loginRequestResponderProvider.get());
            LoginRequestServiceInjector.injectLoginRequestNotifier(service,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginRequestNotifier()));
            // Analytics has no provider field in this injector and is read from the component on
            // every injection. checkNotNullFromComponent throws NullPointerException if it is
            // null.
            LoginRequestServiceInjector.injectAnalytics(service, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
            return service;
        }

        /**
         * Returns nothing; the service passed in is updated in place.
         */
        @Override
        public void inject(LoginRequestHandlerService service) {
            injectLoginRequestHandlerService(service);
        }

        /**
         * appComponent is assigned before initialize runs. initialize itself uses its parameter,
         * while injection later relies on the field.
         */
        private LoginRequestInjectorImpl(LoginRequestResponderModule module, AppComponent component) {
            appComponent = component;
            initialize(module, component);
        }

        /**
         * The seven nested providers below share one pattern. Each keeps the AppComponent and
         * calls one accessor on every get, throwing NullPointerException through
         * checkNotNullFromComponent if the accessor returns null.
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

        private static final class ApiClientProvider implements dagger.internal.Provider {
            private final AppComponent component;

            ApiClientProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ApiClient get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.apiClient());
            }
        }

        private static final class OtpGeneratorProvider implements dagger.internal.Provider {
            private final AppComponent component;

            OtpGeneratorProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public OtpGenerator get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.otpGenerator());
            }
        }

        private static final class AppPreferencesProvider implements dagger.internal.Provider {
            private final AppComponent component;

            AppPreferencesProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AppPreferences get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(component.appPreferences());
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
