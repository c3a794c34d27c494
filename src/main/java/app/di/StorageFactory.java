package app.di;

import android.app.Application;

/**
 * Despite its name, this supplies the i9.x_2 value returned by AppModule.provideHttpClient for the
 * application and the httpCacheProvider value.
 */
public final class StorageFactory implements q7.c_2 {
  private final AppModule module;

  private final z7.a_2 applicationProvider;

  private final z7.a_2 httpCacheProvider;

  public StorageFactory(AppModule module, z7.a_2 applicationProvider,
      z7.a_2 httpCacheProvider) {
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
      z7.a_2 applicationProvider,
      z7.a_2 httpCacheProvider) {
    return new StorageFactory(module, applicationProvider, httpCacheProvider);
  }

  /**
   * NetworkClientFactory consumes this result as its okHttpClientProvider value, so both must
   * agree on the i9.x_2 type.
   */
  public static i9.x_2 provideStorage(AppModule instance, Application application,
      i9.c_2 httpCache) {
    return (i9.x_2) q7.b_2.d(instance.provideHttpClient(application, httpCache));
  }
}
