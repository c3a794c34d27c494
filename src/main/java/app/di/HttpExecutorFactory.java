package app.di;

import java.util.concurrent.Executor;

import app.api.ApiClient;

/**
 * Despite its name, this supplies an ApiClient built by AppModule.provideApiClient from an
 * Executor and a networking object.
 */
public final class HttpExecutorFactory implements dagger.internal.Provider {
  private final AppModule module;

  private final javax.inject.Provider executorProvider;

  private final javax.inject.Provider guardianApiProvider;

  public HttpExecutorFactory(AppModule module, javax.inject.Provider executorProvider,
      javax.inject.Provider guardianApiProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.guardianApiProvider = guardianApiProvider;
  }

  @Override
  public ApiClient get() {
    // guardianApiProvider must yield the same RequestFactory type that NetworkClientFactory produces. Any
    // other value fails the cast on get().
    return provideExecutor(module, (Executor) executorProvider.get(), (com.auth0.android.guardian.sdk.networking.RequestFactory) guardianApiProvider.get());
  }

  public static HttpExecutorFactory create(AppModule module,
      javax.inject.Provider executorProvider,
      javax.inject.Provider guardianApiProvider) {
    return new HttpExecutorFactory(module, executorProvider, guardianApiProvider);
  }

  public static ApiClient provideExecutor(AppModule instance, Executor executor,
      com.auth0.android.guardian.sdk.networking.RequestFactory guardianApi) {
    return (ApiClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiClient(executor, guardianApi));
  }
}
