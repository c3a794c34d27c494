/*
 * Assembles RSAMigrationActivity injection on a root AppComponent. The builder requires an
 * RsaMigrationModule and the AppComponent. The implementation adapts four root accessors into
 * providers and creates a module-backed key pair generator binding. It passes all five, with the
 * module, to RsaMigrationHandlerFactory and caches the handler with DoubleCheck. inject() gives
 * the activity the root preferences and analytics, then the cached handler through its presenter
 * injector.
 */
package app.di;

import app.api.ApiClient;
import crash.CrashReporter;
import app.keys.KeyStorage;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.RSAMigrationActivity;
import com.auth0.guardian.RsaMigrationActivityInjector;
import com.auth0.guardian.RsaMigrationHandler;
import com.auth0.guardian.db.AccountDatabase;

public abstract class DaggerRsaMigrationComponent {
  /**
   * Returns a new builder on each call. Each component built from one caches its own handler and
   * key pair generator.
   */
  public static RsaMigrationComponentBuilder builder() {
    return new RsaMigrationComponentBuilder();
  }

  public static final class RsaMigrationComponentBuilder {
    private RsaMigrationModule module;

    private AppComponent appComponent;

    private RsaMigrationComponentBuilder() {
    }

    public RsaMigrationComponentBuilder module(RsaMigrationModule module) {
      // A null module throws NullPointerException at once.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public RsaMigrationComponentBuilder appComponent(AppComponent appComponent) {
      // Same null rule for the root component.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both module() and appComponent() are expected before build(). Each value is handed to
     * Preconditions.checkBuilderRequirement with its class first.
     */
    public RsaMigrationSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, RsaMigrationModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RsaMigrationComponentImpl(module, appComponent);
    }
  }

  /**
   * Unlike the two passphrase components, this one creates two bindings of its own: the key pair
   * generator and the handler.
   */
  private static final class RsaMigrationComponentImpl implements RsaMigrationSubcomponent {
    private dagger.internal.Provider<KeyStorage> keyStorageProvider;

    private dagger.internal.Provider<AccountDatabase> databaseProvider;

    private dagger.internal.Provider<CrashReporter> crashReporterProvider;

    private dagger.internal.Provider<ApiClient> apiClientProvider;

    private dagger.internal.Provider rsaKeyPairGenerator;

    private dagger.internal.Provider<RsaMigrationHandler> rsaMigrationHandler;

    private final RsaMigrationComponentImpl self = this;

    private final AppComponent appComponent;

    private RsaMigrationComponentImpl(RsaMigrationModule module, AppComponent appComponentParam) {
      // Kept for the injection helper. initialize uses the parameter directly.
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final RsaMigrationModule module, final AppComponent appComponentParam) {
      // These adapters put off every root lookup until the handler is first built.
      this.keyStorageProvider = new KeyStorageProvider(appComponentParam);
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      this.crashReporterProvider = new CrashReporterProvider(appComponentParam);
      this.apiClientProvider = new ApiClientProvider(appComponentParam);
      // rsaKeyPairGenerator must be assigned before the handler factory below receives it.
      this.rsaKeyPairGenerator = dagger.internal.DoubleCheck.provider(RsaKeyPairGeneratorFactory.create(module));
      // Inputs go in as key storage, database, crash reporter, API client and key pair generator.
      // The handler is made once per component.
      this.rsaMigrationHandler = dagger.internal.DoubleCheck.provider(RsaMigrationHandlerFactory.create(module, keyStorageProvider, databaseProvider, crashReporterProvider, apiClientProvider, rsaKeyPairGenerator));
    }

    @Override
    public void inject(RSAMigrationActivity activity) {
      injectMigrationActivity(activity);
    }

    /**
     * Preferences and analytics come from the root accessors, matching the root's own activity
     * injection. The presenter comes from this component.
     */
    private RSAMigrationActivity injectMigrationActivity(RSAMigrationActivity instance) {
      BaseActivityInjector.injectAppPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
      // The first call builds the handler, which pulls the generator and every adapter value.
      // Later calls reuse the same handler.
      RsaMigrationActivityInjector.injectPresenter(instance, rsaMigrationHandler.get());
      return instance;
    }

    /**
     * Adapter over accountDatabase(). It throws NullPointerException if the root returns null.
     */
    private static final class DatabaseProvider implements dagger.internal.Provider<AccountDatabase> {
      private final AppComponent appComponent;

      DatabaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountDatabase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.accountDatabase());
      }
    }

    /**
     * Adapter over keyStorage(), with the same null check.
     */
    private static final class KeyStorageProvider implements dagger.internal.Provider<KeyStorage> {
      private final AppComponent appComponent;

      KeyStorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyStorage get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyStorage());
      }
    }

    /**
     * Adapter over apiClient(). With a DaggerAppComponent root, the first call can build the whole
     * network chain behind it.
     */
    private static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
      private final AppComponent appComponent;

      ApiClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiClient get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient());
      }
    }

    /**
     * Adapter over crashReporter(), with the same null check.
     */
    private static final class CrashReporterProvider implements dagger.internal.Provider<CrashReporter> {
      private final AppComponent appComponent;

      CrashReporterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CrashReporter get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter());
      }
    }
  }
}
