// Stand-in for the maker's SDK client: the calls a device makes to one tenant's server.
package com.auth0.android.guardian.sdk;

import com.auth0.android.guardian.sdk.networking.Request;
import com.auth0.android.guardian.sdk.networking.RequestFactory;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class TenantClient {

    private final String baseUrl;
    private final RequestFactory http;
    private final Executor executor;

    public TenantClient(String baseUrl, RequestFactory http, Executor executor) {
        this.baseUrl = baseUrl;
        this.http = http;
        this.executor = executor;
    }

    /** Enrolls this device with an enrollment transaction; the client makes the signing key pair and sends its public key. */
    public Request<Enrollment> enroll(String enrollmentTxId, String deviceIdentifier, String deviceName, final String pushToken) {
        final KeyPair keys;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new GuardianException("Could not make a key pair", e);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("enrollment_tx_id", enrollmentTxId);
        body.put("identifier", deviceIdentifier);
        body.put("name", deviceName);
        body.put("push_credentials", pushCredentials(pushToken));
        body.put("public_key", encode(keys.getPublic()));
        return http.request("POST", baseUrl, "api/enroll", null, body, json -> {
            JsonObject device = json.getAsJsonObject();
            JsonObject totp = device.getAsJsonObject("totp");
            return new Enrollment(device.get("id").getAsString(), keys.getPrivate(), device.get("token").getAsString(),
                    totp.get("secret").getAsString(), totp.get("algorithm").getAsString(),
                    totp.get("digits").getAsInt(), pushToken, totp.get("period").getAsInt());
        }, executor);
    }

    /** The tenant's name, friendly_name and picture_url. */
    public Request<Map<String, String>> getTenantInfo() {
        return http.request("GET", baseUrl, "api/tenant", null, null,
                http.as(new TypeToken<Map<String, String>>() { }.getType()), executor);
    }

    /** Approves a login request. */
    public Request<Void> approve(String transactionToken, String deviceIdentifier, String challenge, PrivateKey signingKey) {
        return resolve(transactionToken, deviceIdentifier, challenge, signingKey, true, null);
    }

    /** Rejects a login request, with a reason or null. */
    public Request<Void> reject(String transactionToken, String deviceIdentifier, String challenge, PrivateKey signingKey,
                                String reason) {
        return resolve(transactionToken, deviceIdentifier, challenge, signingKey, false, reason);
    }

    /** Gives an enrolled device that has no public key yet its public key. */
    public Request<Void> setPublicKey(String deviceAccountId, String deviceToken, PublicKey publicKey) {
        Map<String, Object> body = new HashMap<>();
        body.put("public_key", encode(publicKey));
        return http.request("POST", baseUrl, "api/device-accounts/" + deviceAccountId + "/public-key",
                "Bearer " + deviceToken, body, json -> null, executor);
    }

    /** Tells the server the device's new push token, signed with the device's key. */
    public Request<Void> updatePushToken(String deviceAccountId, String user, PrivateKey signingKey,
                                         String deviceIdentifier, String deviceName, String pushToken) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("user", user);
        payload.put("identifier", deviceIdentifier);
        payload.put("name", deviceName);
        payload.put("push_credentials", pushCredentials(pushToken));
        return http.request("PATCH", baseUrl, "api/device-accounts/" + deviceAccountId, null,
                signedBody(payload, signingKey), json -> null, executor);
    }

    private Request<Void> resolve(String transactionToken, String deviceIdentifier, String challenge,
                                  PrivateKey signingKey, boolean accepted, String reason) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("challenge", challenge);
        payload.put("device", deviceIdentifier);
        payload.put("accepted", accepted);
        payload.put("reason", reason);
        return http.request("POST", baseUrl, "api/resolve-transaction", "Bearer " + transactionToken,
                signedBody(payload, signingKey), json -> null, executor);
    }

    private Map<String, Object> signedBody(Map<String, Object> payload, PrivateKey signingKey) {
        Map<String, Object> body = new HashMap<>();
        body.put("signed", http.signed(payload, signingKey));
        return body;
    }

    private static Map<String, String> pushCredentials(String pushToken) {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("service", "GCM");
        credentials.put("token", pushToken);
        return credentials;
    }

    private static String encode(PublicKey publicKey) {
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }
}
