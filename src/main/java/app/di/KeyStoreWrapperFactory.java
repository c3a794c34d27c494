package app.di;

import app.res2.KeyStoreWrapper;

public final class KeyStoreWrapperFactory implements dagger.internal.Provider<KeyStoreWrapper> {
  private final AppModule module;

  public KeyStoreWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreWrapper get() {
    return provideKeyStoreWrapper(module);
  }

  public static KeyStoreWrapperFactory create(AppModule module) {
    return new KeyStoreWrapperFactory(module);
  }

  public static KeyStoreWrapper provideKeyStoreWrapper(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyStoreWrapper());
  }
}
