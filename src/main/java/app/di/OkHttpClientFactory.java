package app.di;

import android.app.Application;

/**
 * Supplies the okhttp3.OkHttpClient returned by AppModule.provideHttpClient for the application
 * and the httpCacheProvider value.
 */
public final class OkHttpClientFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider applicationProvider;

  private final javax.inject.Provider httpCacheProvider;

  public OkHttpClientFactory(AppModule module, javax.inject.Provider applicationProvider,
      javax.inject.Provider httpCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // httpCacheProvider must yield an okhttp3.Cache, or the cast throws ClassCastException. Both
    // inputs are fetched again on every get().
    return provideOkHttpClient(module, (Application) applicationProvider.get(), (okhttp3.Cache) httpCacheProvider.get());
  }

  public static OkHttpClientFactory create(AppModule module,
      javax.inject.Provider applicationProvider,
      javax.inject.Provider httpCacheProvider) {
    return new OkHttpClientFactory(module, applicationProvider, httpCacheProvider);
  }

  /**
   * NetworkClientFactory consumes this result as its okHttpClientProvider value, so both must
   * agree on the okhttp3.OkHttpClient type.
   */
  public static okhttp3.OkHttpClient provideOkHttpClient(AppModule instance, Application application,
      okhttp3.Cache httpCache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHttpClient(application, httpCache));
  }
}
