/*
 * Builds the component that injects CreatePassphraseActivity on top of an existing AppComponent.
 * The builder collects a CreatePassphraseModule and the AppComponent. The implementation wraps
 * five AppComponent accessors in small adapter providers and passes them, with the module, to
 * CreatePassphrasePresenterFactory. The resulting presenter is cached with DoubleCheck. Each built
 * component has its own presenter, while the values behind the adapters come from the root.
 */
package app.di;

import crash.CrashReporter;
import passphrase.PassphraseGenerator;
import app.keys.KeyStorage;
import app.res2.CreatePassphrasePresenter;
import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.CreatePassphraseActivity;
import com.auth0.guardian.CreatePassphraseActivityInjector;
import com.auth0.guardian.db.AccountDatabase;
import settings.KeyManager;

public abstract class DaggerPassphraseComponent {
  /**
   * Returns a fresh builder on each call; builders share nothing.
   */
  public static PassphraseComponentBuilder builder() {
    return new PassphraseComponentBuilder();
  }

  public static final class PassphraseComponentBuilder {
    private CreatePassphraseModule module;

    private AppComponent appComponent;

    private PassphraseComponentBuilder() {
    }

    public PassphraseComponentBuilder module(CreatePassphraseModule module) {
      // A null module throws NullPointerException at once instead of waiting for build(). Calling
      // the setter again replaces the earlier value.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public PassphraseComponentBuilder appComponent(AppComponent appComponent) {
      // Same null rule as module(); a repeated call keeps the last AppComponent.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both module() and appComponent() are expected before build(). Each value is handed to
     * Preconditions.checkBuilderRequirement with its class first.
     */
    public CreatePassphraseSubcomponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, CreatePassphraseModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PassphraseComponentImpl(module, appComponent);
    }
  }

  /**
   * Keeps the root reference for the activity injection, plus the adapter providers that feed the
   * presenter.
   */
  private static final class PassphraseComponentImpl implements CreatePassphraseSubcomponent {
    private final PassphraseComponentImpl self = this;

    private final AppComponent appComponent;

    private dagger.internal.Provider<KeyStorage> keyStorageProvider;

    private dagger.internal.Provider<PassphraseGenerator> passphraseGeneratorProvider;

    private dagger.internal.Provider<KeyManager> keyManagerProvider;

    private dagger.internal.Provider<AccountDatabase> databaseProvider;

    private dagger.internal.Provider<CrashReporter> crashReporterProvider;

    private dagger.internal.Provider<CreatePassphrasePresenter> createPassphrasePresenter;

    private PassphraseComponentImpl(CreatePassphraseModule module, AppComponent appComponentParam) {
      // appComponent is stored before initialize so the injection helper can read root accessors
      // later. initialize itself uses the parameter directly.
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final CreatePassphraseModule module,
        final AppComponent appComponentParam) {
      // The adapters hold no value of their own. Each get() asks the root accessor again, so
      // nothing is fetched from the root until the presenter is first built.
      this.keyStorageProvider = new KeyStorageProvider(appComponentParam);
      this.passphraseGeneratorProvider = new PassphraseGeneratorProvider(appComponentParam);
      this.keyManagerProvider = new KeyManagerProvider(appComponentParam);
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      this.crashReporterProvider = new CrashReporterProvider(appComponentParam);
      // Adapters are passed in this order: key storage, passphrase generator, key manager,
      // database, crash reporter. DoubleCheck makes sure the presenter is built once per
      // component, on the first inject().
      this.createPassphrasePresenter = dagger.internal.DoubleCheck.provider(CreatePassphrasePresenterFactory.create(module, keyStorageProvider, passphraseGeneratorProvider, keyManagerProvider, databaseProvider, crashReporterProvider));
    }

    @Override
    public void inject(CreatePassphraseActivity activity) {
      injectPassphraseActivity(activity);
    }

    /**
     * Preferences and analytics come from the root accessors, as in every other activity
     * injection. The presenter comes from this component.
     */
    private CreatePassphraseActivity injectPassphraseActivity(CreatePassphraseActivity instance) {
      BaseActivityInjector.injectAppPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
      BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
      // The first call here builds the presenter, which pulls each root dependency through the
      // adapters below. Later inject() calls on this component receive the same presenter.
      CreatePassphraseActivityInjector.injectPresenter(instance, createPassphrasePresenter.get());
      return instance;
    }

    /**
     * Adapter over AppComponent.keyStorage(). checkNotNullFromComponent throws
     * NullPointerException if the root returns null.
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
     * Same adapter pattern, over passphraseGenerator().
     */
    private static final class PassphraseGeneratorProvider implements dagger.internal.Provider<PassphraseGenerator> {
      private final AppComponent appComponent;

      PassphraseGeneratorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PassphraseGenerator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.passphraseGenerator());
      }
    }

    /**
     * Same adapter pattern, over keyManager().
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
     * Adapter over accountDatabase(), passed to the presenter factory as its database argument.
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
     * Same adapter pattern, over crashReporter().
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
