package app.di;

import java.util.concurrent.Executor;

import app.api.ApiClient;

/**
 * Despite its name, this supplies an ApiClient built by AppModule.provideApiClient from an
 * Executor and a networking object.
 */
public final class HttpExecutorFactory implements q7.c_2 {
  private final AppModule module;

  private final z7.a_2 executorProvider;

  private final z7.a_2 guardianApiProvider;

  public HttpExecutorFactory(AppModule module, z7.a_2 executorProvider,
      z7.a_2 guardianApiProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.guardianApiProvider = guardianApiProvider;
  }

  @Override
  public ApiClient get() {
    // guardianApiProvider must yield the same d_2 type that NetworkClientFactory produces. Any
    // other value fails the cast on get().
    return provideExecutor(module, (Executor) executorProvider.get(), (com.auth0.android.guardian.sdk.networking.d_2) guardianApiProvider.get());
  }

  public static HttpExecutorFactory create(AppModule module,
      z7.a_2 executorProvider,
      z7.a_2 guardianApiProvider) {
    return new HttpExecutorFactory(module, executorProvider, guardianApiProvider);
  }

  public static ApiClient provideExecutor(AppModule instance, Executor executor,
      com.auth0.android.guardian.sdk.networking.d_2 guardianApi) {
    return (ApiClient) q7.b_2.d(instance.provideApiClient(executor, guardianApi));
  }
}
