package app.di;

import android.app.Application;

/**
 * Despite its name, this supplies the i9.x_2 value returned by AppModule.provideHttpClient for the
 * application and the httpCacheProvider value.
 */
public final class StorageFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider httpCacheProvider;

  public StorageFactory(AppModule module, javax.inject.Provider applicationProvider,
      javax.inject.Provider httpCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public i9.x_2 get() {
    // httpCacheProvider must yield an i9.c_2, or the cast throws ClassCastException. Both inputs
    // are fetched again on every get().
    return provideStorage(module, (Application) applicationProvider.get(), (i9.c_2) httpCacheProvider.get());
  }

  public static StorageFactory create(AppModule module,
      javax.inject.Provider applicationProvider,
      javax.inject.Provider httpCacheProvider) {
    return new StorageFactory(module, applicationProvider, httpCacheProvider);
  }

  /**
   * NetworkClientFactory consumes this result as its okHttpClientProvider value, so both must
   * agree on the i9.x_2 type.
   */
  public static i9.x_2 provideStorage(AppModule instance, Application application,
      i9.c_2 httpCache) {
    return (i9.x_2) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpClient(application, httpCache));
  }
}
