/*
 * Supplies settings.KeyManager by taking KeyStorage from its provider and handing it to
 * AppModule.provideKeyManager, anew on every get.
 */
package app.di;

import app.keys.KeyStorage;
import settings.KeyManager;

public final class KeyManagerFactory implements dagger.internal.Provider<KeyManager> {
  private final AppModule module;

  private final javax.inject.Provider<KeyStorage> keyStorageProvider;

  public KeyManagerFactory(AppModule module, javax.inject.Provider<KeyStorage> keyStorageProvider) {
    this.module = module;
    this.keyStorageProvider = keyStorageProvider;
  }

  @Override
  public KeyManager get() {
    // KeyStorage is fetched before the module is called, so a failure in that provider ends get
    // before any KeyManager is built.
    return provideKeyManager(module, keyStorageProvider.get());
  }

  public static KeyManagerFactory create(AppModule module, javax.inject.Provider<KeyStorage> keyStorageProvider) {
    return new KeyManagerFactory(module, keyStorageProvider);
  }

  public static KeyManager provideKeyManager(AppModule module, KeyStorage keyStorage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyManager(keyStorage));
  }
}
