/*
 * Assembles the graph that injects EditAccountActivity: the Builder collects an EditAccountModule
 * and an AppComponent, build checks that both were set, and inject fills the activity's
 * preferences, analytics and presenter. The presenter comes from one memoized provider per
 * component, while preferences and analytics are asked of the AppComponent on every inject.
 */
package app.di;

import com.auth0.guardian.BaseActivityInjector;
import com.auth0.guardian.EditAccountActivity;
import com.auth0.guardian.EditAccountActivityInjector;
import com.auth0.guardian.EditAccountPresenter;

/**
 * Builds the edit-account component on an AppComponent, which supplies key storage, database,
 * crash reporter and the activity's base values.
 */
public abstract class EditAccountComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EditAccountModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(EditAccountModule module) {
      // checkNotNull throws NullPointerException at once on a null module, so the error shows up
      // at the setter rather than at build.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditAccountSubcomponent build() {
      // If module() or appComponent() was never called, checkBuilderRequirement throws
      // IllegalStateException naming the missing type.
      dagger.internal.Preconditions.checkBuilderRequirement(module, EditAccountModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditAccountComponentImpl(module, appComponent);
    }
  }

  private static final class EditAccountComponentImpl implements EditAccountSubcomponent {
    private final AppComponent appComponent;

    private final dagger.internal.Provider<EditAccountPresenter> presenter;

    @SuppressWarnings("unchecked")
    private EditAccountComponentImpl(EditAccountModule module, final AppComponent appComponent) {
      this.appComponent = appComponent;
      // DoubleCheck keeps the first presenter it gets, so every activity injected by one component
      // receives that same presenter; the lambdas reach the AppComponent only when they are
      // invoked, not while this constructor runs.
      this.presenter = dagger.internal.DoubleCheck.provider(EditAccountPresenterFactory.create(module,
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.keyStorage()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.accountDatabase()),
          () -> dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.crashReporter())));
    }

    @Override
    public void inject(EditAccountActivity activity) {
      // These base values are not cached here; each inject asks the AppComponent again, and a null
      // from it throws NullPointerException.
      BaseActivityInjector.injectAppPreferences(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferences()));
      BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
      EditAccountActivityInjector.injectPresenter(activity, presenter.get());
    }
  }
}
