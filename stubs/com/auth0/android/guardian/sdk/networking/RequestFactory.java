// Stand-in for the maker's SDK HTTP layer: builds the JSON calls to a tenant's server over OkHttp.
package com.auth0.android.guardian.sdk.networking;

import com.auth0.android.guardian.sdk.GuardianException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.Executor;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class RequestFactory {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    final Gson gson;
    final OkHttpClient client;

    public RequestFactory(Gson gson, OkHttpClient client) {
        this.gson = gson;
        this.client = client;
    }

    /**
     * A call of {@code method} to {@code path} under {@code baseUrl}, with {@code body} as JSON (none when null) and an
     * optional Authorization header; the answer is handed to {@code result}.
     */
    public <T> Request<T> request(String method, String baseUrl, String path, String authorization, Object body,
                                  Function<JsonElement, T> result, Executor executor) {
        HttpUrl base = HttpUrl.get(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(base.resolve(path))
                .method(method, body == null ? null : RequestBody.create(JSON, gson.toJson(body)));
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        return new Request<>(this, builder.build(), result, executor);
    }

    /** Reads the answer as {@code type}. */
    public <T> Function<JsonElement, T> as(Type type) {
        return json -> gson.fromJson(json, type);
    }

    /** {@code payload} as JSON, signed with {@code key}: base64url(JSON) "." base64url(SHA256withRSA of the first part). */
    public String signed(Object payload, PrivateKey key) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String content = base64.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.US_ASCII));
            return content + "." + base64.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new GuardianException("Could not sign the request", e);
        }
    }
}
