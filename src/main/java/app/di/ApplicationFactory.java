/*
 * Hands out the Application held by AppModule through provideApplication and rejects null. It
 * takes no other inputs, so it is the base that most root bindings are built on.
 */
package app.di;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
