// Stand-in for a tenant's sign-in service that devices enroll with and answer login requests to (HTTP on 127.0.0.1).
package tenantserver;

import com.auth0.android.guardian.sdk.otp.utils.Base32;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests and the start command run it with {@link #start(String)} and stop it with {@link #close()}. The tenant's
 * side: {@link #startEnrollment}, {@link #startLoginRequest}, {@link #setTenant}, {@link #addLegacyDevice}; what the
 * devices did: {@link #devices()}, {@link #outcome}.
 */
public final class TenantServer implements Closeable {

    /** An enrolled device as the server keeps it. */
    public static final class Device {
        public final String id;
        public final String token;
        public final String user;
        public volatile String identifier;
        public volatile String name;
        public volatile String pushToken;
        public volatile PublicKey publicKey;

        Device(String id, String token, String user) {
            this.id = id;
            this.token = token;
            this.user = user;
        }
    }

    private static final class Transaction {
        final String id = random(8);
        final String challenge = random(16);
        final Device device;

        Transaction(Device device) {
            this.device = device;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> enrollments = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Transaction> transactions = new HashMap<>();
    private final Map<String, String> outcomes = new HashMap<>();
    private final Map<String, String> tenant = new HashMap<>();

    private TenantServer(String name) throws IOException {
        setTenant(name, name, null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server for the tenant {@code name} on 127.0.0.1, on a free port. */
    public static TenantServer start(String name) throws IOException {
        return new TenantServer(name);
    }

    /** The base URL devices talk to, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** What the tenant info call answers from now on. */
    public synchronized void setTenant(String name, String friendlyName, String pictureUrl) {
        tenant.put("name", name);
        tenant.put("friendly_name", friendlyName);
        tenant.put("picture_url", pictureUrl);
    }

    /** Starts enrolling a device for {@code user}; returns the text of the QR code to scan. */
    public synchronized String startEnrollment(String issuer, String user) {
        String transactionId = random(12);
        enrollments.put(transactionId, user);
        return "otpauth://totp/" + encode(issuer) + ":" + encode(user) + "?enrollment_tx_id=" + transactionId
                + "&base_url=" + encode(url());
    }

    /** A device enrolled before devices had signing keys: it has a device token but no public key. */
    public synchronized Device addLegacyDevice(String user) {
        Device device = new Device(random(12), random(24), user);
        devices.put(device.id, device);
        return device;
    }

    /** Starts a login request for the enrolled device; returns the data map of the push that tells it. */
    public synchronized Map<String, String> startLoginRequest(String deviceId, String browser, String os,
                                                              String location) {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new IllegalArgumentException("No enrolled device " + deviceId);
        }
        String token = random(24);
        Transaction transaction = new Transaction(device);
        transactions.put(token, transaction);
        Map<String, String> push = new HashMap<>();
        push.put("url", url());
        push.put("enrollment_id", device.id);
        push.put("transaction_id", transaction.id);
        push.put("transaction_token", token);
        push.put("challenge", transaction.challenge);
        push.put("date", Instant.now().toString());
        push.put("user", device.user);
        putIfSet(push, "browser", browser);
        putIfSet(push, "os", os);
        putIfSet(push, "location", location);
        return push;
    }

    /** The enrolled devices, oldest first. */
    public synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    /** How the device answered a login request: null while pending, "approved", "rejected" or "rejected:<reason>". */
    public synchronized String outcome(String transactionToken) {
        return outcomes.get(transactionToken);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String[] parts = path.split("/");
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object answer;
            synchronized (this) {
                if (method.equals("POST") && path.equals("/api/enroll")) {
                    answer = enroll(json);
                } else if (method.equals("GET") && path.equals("/api/tenant")) {
                    answer = new HashMap<>(tenant);
                } else if (method.equals("POST") && path.equals("/api/resolve-transaction")) {
                    answer = resolve(bearer(exchange), json);
                } else if (method.equals("PATCH") && parts.length == 4 && path.startsWith("/api/device-accounts/")) {
                    answer = updateDevice(parts[3], json);
                } else if (method.equals("POST") && parts.length == 5 && path.startsWith("/api/device-accounts/")
                        && parts[4].equals("public-key")) {
                    answer = setPublicKey(parts[3], bearer(exchange), json);
                } else {
                    throw new Refusal(404, "not_found");
                }
            }
            send(exchange, 200, answer);
        } catch (Refusal refusal) {
            Map<String, String> error = new HashMap<>();
            error.put("error_code", refusal.code);
            error.put("message", refusal.getMessage());
            send(exchange, refusal.status, error);
        } catch (RuntimeException | GeneralSecurityException e) {
            Map<String, String> error = new HashMap<>();
            error.put("error_code", "invalid_request");
            error.put("message", String.valueOf(e));
            send(exchange, 400, error);
        }
    }

    private Object enroll(JsonObject json) throws GeneralSecurityException, Refusal {
        String user = enrollments.remove(json.get("enrollment_tx_id").getAsString());
        if (user == null) {
            throw new Refusal(404, "enrollment_transaction_not_found");
        }
        Device device = new Device(random(12), random(24), user);
        device.identifier = json.get("identifier").getAsString();
        device.name = json.get("name").getAsString();
        device.pushToken = pushToken(json);
        device.publicKey = publicKey(json.get("public_key").getAsString());
        devices.put(device.id, device);

        Map<String, Object> totp = new HashMap<>();
        byte[] secret = new byte[20];
        RANDOM.nextBytes(secret);
        totp.put("secret", Base32.encode(secret));
        totp.put("algorithm", "SHA1");
        totp.put("digits", 6);
        totp.put("period", 30);
        Map<String, Object> answer = new HashMap<>();
        answer.put("id", device.id);
        answer.put("token", device.token);
        answer.put("totp", totp);
        return answer;
    }

    private Object resolve(String transactionToken, JsonObject json) throws GeneralSecurityException, Refusal {
        Transaction transaction = transactions.get(transactionToken);
        if (transaction == null) {
            throw new Refusal(404, "login_transaction_not_found");
        }
        JsonObject payload = verified(json, transaction.device);
        if (!transaction.challenge.equals(payload.get("challenge").getAsString())) {
            throw new Refusal(401, "invalid_token");
        }
        transactions.remove(transactionToken);
        boolean accepted = payload.get("accepted").getAsBoolean();
        outcomes.put(transactionToken, accepted ? "approved"
                : payload.has("reason") ? "rejected:" + payload.get("reason").getAsString() : "rejected");
        return new HashMap<>();
    }

    private Object updateDevice(String deviceId, JsonObject json) throws GeneralSecurityException, Refusal {
        Device device = device(deviceId);
        JsonObject payload = verified(json, device);
        if (!device.user.equals(payload.get("user").getAsString())) {
            throw new Refusal(401, "invalid_token");
        }
        device.identifier = payload.get("identifier").getAsString();
        device.name = payload.get("name").getAsString();
        device.pushToken = pushToken(payload);
        return new HashMap<>();
    }

    private Object setPublicKey(String deviceId, String deviceToken, JsonObject json)
            throws GeneralSecurityException, Refusal {
        Device device = device(deviceId);
        if (!device.token.equals(deviceToken)) {
            throw new Refusal(401, "invalid_token");
        }
        if (device.publicKey != null) {
            throw new Refusal(409, "enrollment_already_has_public_key");
        }
        device.publicKey = publicKey(json.get("public_key").getAsString());
        return new HashMap<>();
    }

    private Device device(String deviceId) throws Refusal {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new Refusal(404, "device_account_not_found");
        }
        return device;
    }

    /** The payload of a body signed with the device's key: base64url(JSON) "." base64url(SHA256withRSA). */
    private static JsonObject verified(JsonObject json, Device device) throws GeneralSecurityException, Refusal {
        String[] signed = json.get("signed").getAsString().split("\\.");
        Signature signature = Signature.getInstance("SHA256withRSA");
        if (device.publicKey == null || signed.length != 2) {
            throw new Refusal(401, "invalid_token");
        }
        signature.initVerify(device.publicKey);
        signature.update(signed[0].getBytes(StandardCharsets.US_ASCII));
        if (!signature.verify(Base64.getUrlDecoder().decode(signed[1]))) {
            throw new Refusal(401, "invalid_token");
        }
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(signed[0]), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static String pushToken(JsonObject json) {
        JsonObject credentials = json.getAsJsonObject("push_credentials");
        return credentials.has("token") ? credentials.get("token").getAsString() : null;
    }

    private static PublicKey publicKey(String encoded) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(encoded)));
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Refusal extends Exception {
        final int status;
        final String code;

        Refusal(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }
}
