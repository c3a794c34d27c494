package app.api;

import com.auth0.android.guardian.sdk.TenantClient;
import com.auth0.android.guardian.sdk.networking.RequestFactory;

import java.util.concurrent.Executor;

/**
 * Hands out the SDK client for a tenant's base URL. All clients share one HTTP layer, and the
 * callbacks of their asynchronous calls run on the executor given here.
 */
public class ApiClient {

    private final RequestFactory networking;
    private final Executor executor;

    public ApiClient(RequestFactory networking, Executor executor) {
        this.networking = networking;
        this.executor = executor;
    }

    public TenantClient forDomain(String url) {
        return new TenantClient(url, networking, executor);
    }
}
