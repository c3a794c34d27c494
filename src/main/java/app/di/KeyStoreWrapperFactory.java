package app.di;

import app.res2.EventBusWrapper;

public final class KeyStoreWrapperFactory implements dagger.internal.Provider<EventBusWrapper> {
  private final AppModule module;

  public KeyStoreWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBusWrapper get() {
    return provideKeyStoreWrapper(module);
  }

  public static KeyStoreWrapperFactory create(AppModule module) {
    return new KeyStoreWrapperFactory(module);
  }

  public static EventBusWrapper provideKeyStoreWrapper(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCipher());
  }
}
