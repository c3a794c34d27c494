/*
 * Supplies the RsaKeyWrapper that AppModule builds from the Application. get reads
 * applicationProvider and passes the result to the static provideRsaKeyWrapper, which calls the
 * module and rejects null.
 */
package app.di;

import android.app.Application;

import app.keys.RsaKeyWrapper;

/**
 * Yields the RsaKeyWrapper. The root component combines it with shared preferences and random
 * bytes into KeyStorage.
 */
public final class RsaKeyWrapperFactory implements dagger.internal.Provider<RsaKeyWrapper> {
  private final AppModule module;

  /**
   * This provider is typed, unlike the raw providers of several other factories here, so the
   * compiler checks that it yields an Application and get needs no cast.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public RsaKeyWrapperFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RsaKeyWrapper get() {
    return provideRsaKeyWrapper(module, applicationProvider.get());
  }

  public static RsaKeyWrapperFactory create(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new RsaKeyWrapperFactory(module, applicationProvider);
  }

  public static RsaKeyWrapper provideRsaKeyWrapper(AppModule module, Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRsaKeyWrapper(application));
  }
}
