package app.di;

import java.util.concurrent.Executor;

import app.api.ApiClient;

/**
 * Supplies the ApiClient built by AppModule.provideApiClient from an Executor and a networking
 * object.
 */
public final class ApiClientFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider executorProvider;

  private final javax.inject.Provider networkClientProvider;

  public ApiClientFactory(AppModule module, javax.inject.Provider executorProvider,
      javax.inject.Provider networkClientProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public ApiClient get() {
    // networkClientProvider must yield the same RequestFactory type that NetworkClientFactory produces. Any
    // other value fails the cast on get().
    return provideApiClient(module, (Executor) executorProvider.get(), (com.auth0.android.guardian.sdk.networking.RequestFactory) networkClientProvider.get());
  }

  public static ApiClientFactory create(AppModule module,
      javax.inject.Provider executorProvider,
      javax.inject.Provider networkClientProvider) {
    return new ApiClientFactory(module, executorProvider, networkClientProvider);
  }

  public static ApiClient provideApiClient(AppModule instance, Executor executor,
      com.auth0.android.guardian.sdk.networking.RequestFactory networkClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiClient(executor, networkClient));
  }
}
