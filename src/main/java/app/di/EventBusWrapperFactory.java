/*
 * Supplies EventBusWrapper by calling AppModule.provideEventBusWrapper on every get, keeping
 * nothing, and throws NullPointerException if the module returns null.
 */
package app.di;

import app.res2.EventBusWrapper;

public final class EventBusWrapperFactory implements dagger.internal.Provider<EventBusWrapper> {
  private final AppModule module;

  public EventBusWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBusWrapper get() {
    return provideEventBusWrapper(module);
  }

  public static EventBusWrapperFactory create(AppModule module) {
    return new EventBusWrapperFactory(module);
  }

  public static EventBusWrapper provideEventBusWrapper(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventBusWrapper());
  }
}
