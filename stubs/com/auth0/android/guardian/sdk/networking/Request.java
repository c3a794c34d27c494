// Stand-in for the maker's SDK request: one prepared call, run now (execute) or in the background (enqueue).
package com.auth0.android.guardian.sdk.networking;

import com.auth0.android.guardian.sdk.GuardianException;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Request<T> {

    private final RequestFactory http;
    private final okhttp3.Request request;
    private final Function<JsonElement, T> result;
    private final Executor executor;

    Request(RequestFactory http, okhttp3.Request request, Function<JsonElement, T> result, Executor executor) {
        this.http = http;
        this.request = request;
        this.result = result;
        this.executor = executor;
    }

    /** Runs the call on this thread; a refusal by the server throws GuardianException with its error code. */
    public T execute() throws IOException {
        try (Response response = http.client.newCall(request).execute()) {
            return read(response);
        }
    }

    /** Runs the call in the background; the callback runs on the executor. */
    public void enqueue(final RequestCallback<T> callback) {
        http.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                executor.execute(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    T value = read(r);
                    executor.execute(() -> callback.onResult(value));
                } catch (Exception e) {
                    executor.execute(() -> callback.onFailure(e));
                }
            }
        });
    }

    private T read(Response response) throws IOException {
        String body = response.body() != null ? response.body().string() : "";
        JsonElement json = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        if (!response.isSuccessful()) {
            JsonObject error = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            String code = error.has("error_code") ? error.get("error_code").getAsString() : null;
            String message = error.has("message") ? error.get("message").getAsString() : response.message();
            throw new GuardianException(response.code() + " " + message, code);
        }
        return result.apply(json);
    }
}
