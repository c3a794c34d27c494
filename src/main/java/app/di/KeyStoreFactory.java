package app.di;

import android.app.Application;

import app.keys.RsaKeyWrapper;

/**
 * Despite its name, this yields the RsaKeyWrapper. The root component combines it with shared
 * preferences and random bytes into KeyStorage.
 */
public final class KeyStoreFactory implements q7.c_2<RsaKeyWrapper> {
  private final AppModule module;

  private final z7.a_2<Application> applicationProvider;

  public KeyStoreFactory(AppModule module, z7.a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RsaKeyWrapper get() {
    return provideKeyStore(module, applicationProvider.get());
  }

  public static KeyStoreFactory create(AppModule module,
      z7.a_2<Application> applicationProvider) {
    return new KeyStoreFactory(module, applicationProvider);
  }

  public static RsaKeyWrapper provideKeyStore(AppModule module, Application application) {
    return q7.b_2.d(module.provideKeyStore(application));
  }
}
