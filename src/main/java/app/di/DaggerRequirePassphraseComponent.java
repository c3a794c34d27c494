/*
 * Wires RequirePassphraseActivity injection over a root AppComponent. The builder must receive a
 * RequirePassphraseModule and the AppComponent. The implementation wraps five root accessors in
 * adapter providers, passes them with the module to RequirePassphrasePresenterFactory, and caches
 * the presenter with DoubleCheck. inject() sets the root preferences and analytics first, then the
 * presenter, each through the activity's injector helpers.
 */
package app.di;

import crash.CrashReporter;
import app.keys.KeyStorage;
import session.SessionHandler;
import app.res2.RequirePassphrasePresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.RequirePassphraseActivity;
import com.auth0.guardian.RequirePassphraseActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import settings.KeyManager;

/**
 * Builds the require passphrase component on an AppComponent, which supplies every dependency of
 * the presenter, including the SessionHandler.
 */
public abstract class DaggerRequirePassphraseComponent {
  public static RequirePassphraseComponentBuilder builder() {
    // Each call starts an empty builder. Both setters must be called before build().
    return new RequirePassphraseComponentBuilder();
  }

  public static final class RequirePassphraseComponentBuilder {
    private RequirePassphraseModule module;

    private AppComponent appComponent;

    private RequirePassphraseComponentBuilder() {
    }

    public RequirePassphraseComponentBuilder module(RequirePassphraseModule module) {
      // Null is rejected with NullPointerException here. A later call replaces the module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public RequirePassphraseComponentBuilder appComponent(AppComponent appComponent) {
      // Same null check as the module setter.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both module() and appComponent() are expected before build(). Each value is handed to
     * Preconditions.checkBuilderRequirement with its class first.
     */
    public RequirePassphraseSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, RequirePassphraseModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RequirePassphraseComponentImpl(module, appComponent);
    }
  }

  /**
   * The presenter provider is the only binding this component creates. The other five providers
   * read through to the root.
   */
  private static final class RequirePassphraseComponentImpl implements RequirePassphraseSubcomponent {
    private final RequirePassphraseComponentImpl self = this;

    private final AppComponent appComponent;

    private dagger.internal.Provider<KeyStorage> keyStorageProvider;

    private dagger.internal.Provider<KeyManager> keyManagerProvider;

    private dagger.internal.Provider<AccountDatabase> databaseProvider;

    private dagger.internal.Provider<CrashReporter> crashReporterProvider;

    private dagger.internal.Provider<SessionHandler> sessionHandlerProvider;

    private dagger.internal.Provider<RequirePassphrasePresenter> requirePassphrasePresenter;

    private RequirePassphraseComponentImpl(RequirePassphraseModule module,
        AppComponent appComponentParam) {
      // Stored for the injection helper, which reads root accessors directly rather than through
      // the adapters.
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final RequirePassphraseModule module,
        final AppComponent appComponentParam) {
      // Each adapter keeps only the AppComponent reference and asks it again on every get().
      // Nothing is fetched from the root during construction.
      this.keyStorageProvider = new KeyStorageProvider(appComponentParam);
      this.keyManagerProvider = new KeyManagerProvider(appComponentParam);
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      this.crashReporterProvider = new CrashReporterProvider(appComponentParam);
      this.sessionHandlerProvider = new SessionHandlerProvider(appComponentParam);
      // The adapters go in as key storage, key manager, database, crash reporter, session handler.
      this.requirePassphrasePresenter = dagger.internal.DoubleCheck.provider(RequirePassphrasePresenterFactory.create(module, keyStorageProvider, keyManagerProvider, databaseProvider, crashReporterProvider, sessionHandlerProvider));
    }

    @Override
    public void inject(RequirePassphraseActivity activity) {
      // The helper's returned instance is unused because the activity is filled in place.
      injectRequirePassphraseActivity(activity);
    }

    private RequirePassphraseActivity injectRequirePassphraseActivity(
        RequirePassphraseActivity instance) {
      // Preferences and analytics come from the root accessors, as in every other activity
      // injection. The presenter comes from this component.
      BaseActivityInjector.injectAppPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
      // The first inject() builds and caches the presenter. A second inject() on the same
      // component, even for another activity, receives that same presenter.
      RequirePassphraseActivityInjector.injectPresenter(instance, requirePassphrasePresenter.get());
      return instance;
    }

    /**
     * Adapter over keyStorage(). A null from the root throws NullPointerException through
     * checkNotNullFromComponent.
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
     * Adapter over keyManager(), with the same null check.
     */
    private static final class KeyManagerProvider implements dagger.internal.Provider<KeyManager> {
      private final AppComponent appComponent;

      KeyManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyManager());
      }
    }

    /**
     * Adapter over accountDatabase(), with the same null check.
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

    /**
     * Adapter over sessionHandler(). When the root is built by DaggerAppComponent, this returns
     * the cached handler made from appPreferences.
     */
    private static final class SessionHandlerProvider implements dagger.internal.Provider<SessionHandler> {
      private final AppComponent appComponent;

      SessionHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionHandler get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionHandler());
      }
    }
  }
}
