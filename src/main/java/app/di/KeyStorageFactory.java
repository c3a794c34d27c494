/*
 * Produces KeyStorage by passing an RSA key wrapper, SharedPreferences and a random byte
 * generator, each taken from its provider, to AppModule.provideKeyStorage. The root component
 * wraps this factory in DoubleCheck, so get() runs once there, and builds KeyManager from the
 * resulting storage.
 */
package app.di;

import android.content.SharedPreferences;

import app.keys.KeyStorage;
import app.keys.RandomBytesGenerator;
import app.keys.RsaKeyWrapper;

public final class KeyStorageFactory implements dagger.internal.Provider<KeyStorage> {
  private final AppModule module;

  private final javax.inject.Provider<RsaKeyWrapper> rsaKeyWrapperProvider;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private final javax.inject.Provider<RandomBytesGenerator> randomBytesGeneratorProvider;

  public KeyStorageFactory(AppModule module, javax.inject.Provider<RsaKeyWrapper> rsaKeyWrapperProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<RandomBytesGenerator> randomBytesGeneratorProvider) {
    this.module = module;
    this.rsaKeyWrapperProvider = rsaKeyWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.randomBytesGeneratorProvider = randomBytesGeneratorProvider;
  }

  @Override
  public KeyStorage get() {
    // Each get() pulls all three providers, evaluated left to right: wrapper, then preferences,
    // then generator.
    return provideKeyStorage(module, rsaKeyWrapperProvider.get(), sharedPreferencesProvider.get(), randomBytesGeneratorProvider.get());
  }

  public static KeyStorageFactory create(AppModule module,
      javax.inject.Provider<RsaKeyWrapper> rsaKeyWrapperProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<RandomBytesGenerator> randomBytesGeneratorProvider) {
    return new KeyStorageFactory(module, rsaKeyWrapperProvider, sharedPreferencesProvider, randomBytesGeneratorProvider);
  }

  public static KeyStorage provideKeyStorage(AppModule module,
      RsaKeyWrapper rsaKeyWrapper, SharedPreferences sharedPreferences,
      RandomBytesGenerator randomBytesGenerator) {
    // A null result from the module throws NullPointerException instead of being passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyStorage(rsaKeyWrapper, sharedPreferences, randomBytesGenerator));
  }
}
