package app.di;

import android.content.SharedPreferences;

import app.keys.KeyStorage;
import app.keys.RandomBytesGenerator;
import app.keys.RsaKeyWrapper;

/**
 * Produces KeyStorage from an RSA key wrapper, shared preferences and a random byte source. The
 * root KeyManager and all three subcomponents read it.
 */
public final class PreferenceStoreFactory implements q7.c_2<KeyStorage> {
  private final AppModule module;

  private final z7.a_2<RsaKeyWrapper> rsaKeyWrapperProvider;

  private final z7.a_2<SharedPreferences> sharedPreferencesProvider;

  private final z7.a_2<RandomBytesGenerator> randomBytesGeneratorProvider;

  public PreferenceStoreFactory(AppModule module, z7.a_2<RsaKeyWrapper> rsaKeyWrapperProvider,
      z7.a_2<SharedPreferences> sharedPreferencesProvider,
      z7.a_2<RandomBytesGenerator> randomBytesGeneratorProvider) {
    this.module = module;
    this.rsaKeyWrapperProvider = rsaKeyWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.randomBytesGeneratorProvider = randomBytesGeneratorProvider;
  }

  @Override
  public KeyStorage get() {
    // Providers are called left to right on every get(). Whether instances repeat between calls is
    // up to the providers.
    return providePreferenceStore(module, rsaKeyWrapperProvider.get(), sharedPreferencesProvider.get(), randomBytesGeneratorProvider.get());
  }

  public static PreferenceStoreFactory create(AppModule module,
      z7.a_2<RsaKeyWrapper> rsaKeyWrapperProvider,
      z7.a_2<SharedPreferences> sharedPreferencesProvider,
      z7.a_2<RandomBytesGenerator> randomBytesGeneratorProvider) {
    return new PreferenceStoreFactory(module, rsaKeyWrapperProvider, sharedPreferencesProvider, randomBytesGeneratorProvider);
  }

  public static KeyStorage providePreferenceStore(AppModule module,
      RsaKeyWrapper rsaKeyWrapper, SharedPreferences sharedPreferences,
      RandomBytesGenerator randomBytesGenerator) {
    return q7.b_2.d(module.provideLocalStore(rsaKeyWrapper, sharedPreferences, randomBytesGenerator));
  }
}
