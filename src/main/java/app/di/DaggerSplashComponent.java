/*
 * Assembles the splash screen's injector. The builder collects a SplashModule and an AppComponent,
 * and build returns an implementation that injects the theme controller, error reporter and
 * handler into a SplashActivity. The presenter is built once from five values taken from the
 * AppComponent, so every injection receives the same instance. The preferences and crash reporter
 * are read from the AppComponent again on each inject.
 */
package app.di;

import com.auth0.guardian.SplashActivity;
import com.auth0.guardian.SplashActivityInjector;
import com.auth0.guardian.SplashPresenter;

/**
 * Builds the splash component on an AppComponent, which supplies every dependency of the
 * presenter.
 */
public abstract class DaggerSplashComponent {
  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  public static final class SplashComponentBuilder {
    private SplashModule module;

    private AppComponent appComponent;

    private SplashComponentBuilder() {
    }

    public SplashComponentBuilder module(SplashModule module) {
      // checkNotNull rejects a null at once, so the error shows up at this setter rather than at
      // build.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public SplashComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashInjector build() {
      // Both setters must be called before build. A missing one makes checkBuilderRequirement
      // throw, naming the class that was not set.
      dagger.internal.Preconditions.checkBuilderRequirement(module, SplashModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashComponentImpl(module, appComponent);
    }
  }

  private static final class SplashComponentImpl implements SplashInjector {
    private final AppComponent appComponent;

    /**
     * The presenter is held per component instance; a second build creates a second presenter.
     */
    private final dagger.internal.Provider<SplashPresenter> splashPresenter;

    private SplashComponentImpl(SplashModule module, final AppComponent appComponent) {
      this.appComponent = appComponent;
      // Each adapter asks appComponent on every get(); the presenter is made once.
      this.splashPresenter = dagger.internal.DoubleCheck.provider(SplashProvider.create(module,
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyStorage()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.accountDatabase()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionHandler())));
    }

    @Override
    public void inject(SplashActivity activity) {
      // The AppPreferences object serves as the theme controller. A null from appComponent throws
      // NullPointerException before anything else is injected.
      SplashActivityInjector.injectThemeController(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
      SplashActivityInjector.injectErrorReporter(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter()));
      // Every inject call receives the single presenter held by splashPresenter, not a new one.
      SplashActivityInjector.injectHandler(activity, splashPresenter.get());
    }
  }
}
