package app.di;

/**
 * Supplies the networking RequestFactory object built by AppModule.provideNetworkClient from an
 * okhttp3.OkHttpClient client and a gson value.
 */
public final class NetworkClientFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider okHttpClientProvider;

  private final javax.inject.Provider gsonProvider;

  public NetworkClientFactory(AppModule module, javax.inject.Provider okHttpClientProvider,
      javax.inject.Provider gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public com.auth0.android.guardian.sdk.networking.RequestFactory get() {
    // okHttpClientProvider must yield the okhttp3.OkHttpClient type that OkHttpClientFactory
    // produces, and gsonProvider a Gson. Otherwise the cast throws ClassCastException.
    return provideNetworkClient(module, (okhttp3.OkHttpClient) okHttpClientProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static NetworkClientFactory create(AppModule module,
      javax.inject.Provider okHttpClientProvider, javax.inject.Provider gsonProvider) {
    return new NetworkClientFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Its result feeds ApiClientFactory's networkClientProvider, so the RequestFactory type must match there.
   */
  public static com.auth0.android.guardian.sdk.networking.RequestFactory provideNetworkClient(AppModule instance, okhttp3.OkHttpClient okHttpClient,
      com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(okHttpClient, gson));
  }
}
