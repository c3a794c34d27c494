package app.di;

import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.PendingLoginListActivity;
import com.auth0.guardian.PendingLoginListActivityInjector;
import com.auth0.guardian.PendingLoginListPresenter;
import com.auth0.guardian.db.AccountDatabase;
import app.keys.KeyStorage;
import app.res2.KeyStoreWrapper;
import settings.AppPreferences;
import crash.CrashReporter;
import analytics.Analytics;

/**
 * Builds the dependencies of PendingLoginListActivity from a PendingLoginListModule and the
 * app-wide AppComponent.
 */
public abstract class PendingLoginListComponent {

    /**
     * Both setters must run before build(), which passes each field to q7.b_2.a together with its
     * expected class.
     */
    public static final class PendingLoginListBuilder {
        private PendingLoginListModule pendingLoginListModule;
        private AppComponent appComponent;

        public PendingLoginListSubcomponent build() {
            q7.b_2.a(pendingLoginListModule, PendingLoginListModule.class);
            q7.b_2.a(appComponent, AppComponent.class);
            return new PendingLoginListSubcomponentImpl(pendingLoginListModule, appComponent);
        }

        public PendingLoginListBuilder setActivityModule(PendingLoginListModule pendingLoginListModule) {
            this.pendingLoginListModule = (PendingLoginListModule) q7.b_2.b(pendingLoginListModule);
            return this;
        }

        /**
         * Takes the AppComponent itself, not a module, despite the setter's name.
         */
        public PendingLoginListBuilder setAppModule(AppComponent appComponent) {
            this.appComponent = (AppComponent) q7.b_2.b(appComponent);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private PendingLoginListBuilder() {}
    }
    public static PendingLoginListBuilder builder() {return new PendingLoginListBuilder(); }

    private static final class PendingLoginListSubcomponentImpl implements PendingLoginListSubcomponent {
        private q7.c_2 keyStoreWrapperProvider;
        private q7.c_2 keyStorageProvider;
        private q7.c_2 accountDatabaseProvider;
        private q7.c_2 storageProvider;
        private q7.c_2 presenterProvider;
        private final PendingLoginListSubcomponentImpl pendingLoginListSubcomponentImpl = this;
        private final AppComponent appComponent;

        // Creates the providers used to inject the activity.
        private void initialize(PendingLoginListModule pendingLoginListModule, AppComponent appComponent) {
            // All four providers must be assigned before the presenter factory, which captures
            // their current values. An unassigned field would be passed as null.
            keyStoreWrapperProvider = new KeyStoreWrapperProvider(appComponent);
            keyStorageProvider = new KeyStorageProvider(appComponent);
            accountDatabaseProvider = new AccountDatabaseProvider(appComponent);
            storageProvider = new StorageProvider(appComponent);
            // This screen has no interactor, so the presenter draws only on app-level providers.
            presenterProvider = q7.a_2.a(PendingLoginListPresenterProvider.create(pendingLoginListModule,
                    keyStoreWrapperProvider, keyStorageProvider, accountDatabaseProvider, storageProvider));
        }

        /**
         * Base-class fields are set before the activity's own. Preferences go into both fields,
         * each from a separate appComponent.appPreferences() call.
         */
        private PendingLoginListActivity injectPendingLoginListActivity(PendingLoginListActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, (AppPreferences) q7.b_2.c(appComponent.appPreferences()));
            BaseActivityInjector.injectActivitySupport(activity, (Analytics) q7.b_2.c(appComponent.activitySupport()));
            PendingLoginListActivityInjector.injectPresenter(activity, (PendingLoginListPresenter) presenterProvider.get());
            PendingLoginListActivityInjector.injectAppPreferences(activity, (AppPreferences) q7.b_2.c(appComponent.appPreferences()));
            return activity;
        }

        @Override
        public void inject(PendingLoginListActivity activity) {
            injectPendingLoginListActivity(activity);
        }

        /**
         * initialize works from the argument. The stored field is read only during injection.
         */
        private PendingLoginListSubcomponentImpl(PendingLoginListModule pendingLoginListModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(pendingLoginListModule, appComponent);
        }

        /**
         * Each nested provider asks the AppComponent again on every get() and keeps no instance. A
         * value of another type fails the cast with ClassCastException.
         */
        private static final class KeyStoreWrapperProvider implements q7.c_2 {
            private final AppComponent appComponent;

            KeyStoreWrapperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyStoreWrapper get() {
                return (KeyStoreWrapper) q7.b_2.c(appComponent.keyStoreWrapper());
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
    }
}
