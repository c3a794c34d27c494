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
 * the presenter, including the Notifier.
 */
public abstract class DaggerRequirePassphraseComponent {
  public static RequirePassphraseComponentBuilder builder() {
    return new RequirePassphraseComponentBuilder();
  }

  public static final class RequirePassphraseComponentBuilder {
    private RequirePassphraseModule module;

    private AppComponent appComponent;

    private RequirePassphraseComponentBuilder() {
    }

    public RequirePassphraseComponentBuilder module(RequirePassphraseModule module) {
      this.module = q7.b_2.b(module);
      return this;
    }

    public RequirePassphraseComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = q7.b_2.b(appComponent);
      return this;
    }

    /**
     * Both module() and appComponent() are expected before build(). Each value is handed to
     * q7.b_2.a with its class first.
     */
    public RequirePassphraseSubcomponent build() {
      q7.b_2.a(module, RequirePassphraseModule.class);
      q7.b_2.a(appComponent, AppComponent.class);
      return new RequirePassphraseComponentImpl(module, appComponent);
    }
  }

  private static final class RequirePassphraseComponentImpl implements RequirePassphraseSubcomponent {
    private final RequirePassphraseComponentImpl self = this;

    private final AppComponent appComponent;

    private q7.c_2<KeyStorage> keyStorageProvider;

    private q7.c_2<KeyManager> keyManagerProvider;

    private q7.c_2<AccountDatabase> databaseProvider;

    private q7.c_2<CrashReporter> crashReporterProvider;

    private q7.c_2<SessionHandler> notifierProvider;

    private q7.c_2<RequirePassphrasePresenter> requirePassphrasePresenter;

    private RequirePassphraseComponentImpl(RequirePassphraseModule module,
        AppComponent appComponentParam) {
      // Injection later reads this field, while initialize works from the parameter.
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final RequirePassphraseModule module,
        final AppComponent appComponentParam) {
      // Each adapter asks appComponent on every get() and holds no instance itself. All five must
      // be assigned before the presenter factory receives them.
      this.keyStorageProvider = new SessionProvider(appComponentParam);
      this.keyManagerProvider = new TokenProvider(appComponentParam);
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      // ApiClientProvider supplies the CrashReporter through storage(), not an API client.
      this.crashReporterProvider = new ApiClientProvider(appComponentParam);
      // KeyProvider supplies the Notifier through notifier().
      this.notifierProvider = new KeyProvider(appComponentParam);
      // The adapters go in as key storage, key manager, database, crash reporter, notifier.
      this.requirePassphrasePresenter = q7.a_2.a(RequirePassphraseModule_RequirePassphraseInteractorFactory.create(module, keyStorageProvider, keyManagerProvider, databaseProvider, crashReporterProvider, notifierProvider));
    }

    @Override
    public void inject(RequirePassphraseActivity activity) {
      injectRequirePassphraseActivity(activity);
    }

    private RequirePassphraseActivity injectRequirePassphraseActivity(
        RequirePassphraseActivity instance) {
      // Theme and preferences come from the root accessors, as in every other activity injection.
      // The presenter comes from this component.
      BaseActivityInjector.injectThemeController(instance, q7.b_2.c(appComponent.sessionStore()));
      BaseActivityInjector.injectPreferences(instance, q7.b_2.c(appComponent.crashReporter()));
      RequirePassphraseActivityInjector.injectPresenter(instance, requirePassphrasePresenter.get());
      return instance;
    }

    private static final class SessionProvider implements q7.c_2<KeyStorage> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyStorage get() {
        return q7.b_2.c(appComponent.apiService());
      }
    }

    /**
     * Supplies the KeyManager through settingsRepository().
     */
    private static final class TokenProvider implements q7.c_2<KeyManager> {
      private final AppComponent appComponent;

      TokenProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyManager get() {
        return q7.b_2.c(appComponent.settingsRepository());
      }
    }

    private static final class DatabaseProvider implements q7.c_2<AccountDatabase> {
      private final AppComponent appComponent;

      DatabaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountDatabase get() {
        return q7.b_2.c(appComponent.database());
      }
    }

    private static final class ApiClientProvider implements q7.c_2<CrashReporter> {
      private final AppComponent appComponent;

      ApiClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CrashReporter get() {
        return q7.b_2.c(appComponent.storage());
      }
    }

    private static final class KeyProvider implements q7.c_2<SessionHandler> {
      private final AppComponent appComponent;

      KeyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionHandler get() {
        return q7.b_2.c(appComponent.notifier());
      }
    }
  }
}
