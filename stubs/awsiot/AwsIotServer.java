/*
 * Stand-in for AWS IoT, which keeps the settings of the app's IoT cameras and plugs and carries
 * their commands, and which can't be had here. It answers on the IoT endpoint's name
 * (ENDPOINT, of the form the AWS SDK takes) at port 443 of this machine, over TLS with a
 * certificate it makes for that name: a run points the name at this machine and trusts the
 * certificate (see the README). On that port it serves what the app's AWS clients call:
 * - the device shadow service: GET and POST /things/{thing}/shadow, each signed (AWS Signature
 *   Version 4) with credentials that issueCredentials handed out. It keeps each device's shadow
 *   document as AWS IoT does: an update's desired state is merged into the desired section, and the
 *   part of it that the device has not reported (the delta) goes to the device, which applies it at
 *   once and reports it. A device reports what it runs or changes by itself in both sections, so the
 *   desired section holds its whole state, where the app reads its settings, and no delta asks it to
 *   undo a change. The document before and after each change goes to the device's watchers (see
 *   IotDevices), after an update once the device has reported it.
 * - the message broker: MQTT over a secure WebSocket at /mqtt, signed in its address with the same
 *   credentials. The broker is moquette, on a port of its own on this machine; this end carries the
 *   WebSocket's bytes to it and back.
 * The devices that answer commands are IotDevices.
 */
package awsiot;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class AwsIotServer extends Dispatcher {
    /** The IoT endpoint's name; the AWS SDK reads the region from it. */
    public static final String ENDPOINT = "standin-ats.iot.us-east-1.amazonaws.com";
    public static final String REGION = "us-east-1";
    /** How long issued credentials last. */
    private static final long CREDENTIALS_LIFETIME_MS = 60 * 60 * 1000L;
    private static final Pattern SHADOW_CALL = Pattern.compile("/things/([^/]+)/shadow");
    private static final Pattern AUTHORIZATION = Pattern.compile(
            "AWS4-HMAC-SHA256 Credential=([^/]+)/([^,]+), ?SignedHeaders=([^,]+), ?Signature=(\\w+)");
    /** The certificate of the endpoint's name, made once for the run. */
    private static HeldCertificate certificate;

    private final Server broker = new Server();
    final IotDevices devices = new IotDevices(this);
    /** The credentials issued (secret, token, expiry by access key): like AWS's own, they outlive one stand-in. */
    private static final Map<String, String[]> credentials = new LinkedHashMap<>();
    private final Map<String, Thing> things = new LinkedHashMap<>();

    /** The certificate the endpoint shows, for a run to trust. */
    public static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().commonName(ENDPOINT).addSubjectAlternativeName(ENDPOINT).build();
        }
        return certificate;
    }

    /**
     * Starts the broker. The endpoint is an HTTPS MockWebServer at port 443 with this dispatcher,
     * showing tls() and speaking HTTP/1.1 (the broker's WebSocket client speaks only that).
     */
    public AwsIotServer start() throws IOException {
        Properties config = new Properties();
        config.setProperty("host", "localhost");
        config.setProperty("port", "0");
        config.setProperty("websocket_port", "disabled");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("data_path", Files.createTempDirectory("moquette").toString());
        broker.startServer(new MemoryConfig(config), Collections.singletonList(devices));
        return this;
    }

    /** The endpoint's TLS: its certificate for ENDPOINT. */
    public static HandshakeCertificates tls() {
        return new HandshakeCertificates.Builder().heldCertificate(certificate()).build();
    }

    public void stop() {
        broker.stopServer();
    }

    /** Temporary credentials (as STS hands them out) for the device shadows and the broker. */
    public JSONObject issueCredentials() throws JSONException {
        String accessKey = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
        String secretKey = UUID.randomUUID().toString() + UUID.randomUUID();
        String token = UUID.randomUUID().toString();
        long expiration = System.currentTimeMillis() + CREDENTIALS_LIFETIME_MS;
        synchronized (credentials) {
            credentials.put(accessKey, new String[] {secretKey, token, String.valueOf(expiration)});
        }
        return new JSONObject().put("accessKey", accessKey).put("secretKey", secretKey).put("token", token).put("expiration", expiration);
    }

    /**
     * A device reports its state to its shadow, merged into what it reported before; as what it runs or
     * changed by itself, the same state goes to desired.
     */
    public synchronized void report(String thing, JSONObject reported) throws JSONException {
        Thing shadow = things.computeIfAbsent(thing, name -> new Thing());
        JSONObject previous = document(shadow);
        update(shadow, reported, reported);
        devices.shadowChanged(thing, previous, document(shadow));
    }

    /** The state a device last reported, or null when it has no shadow. */
    public synchronized JSONObject reported(String thing) throws JSONException {
        Thing shadow = things.get(thing);
        return shadow == null ? null : new JSONObject(shadow.reported.toString());
    }

    /** The devices that answer commands: their Wi-Fi, firmware and the owners that watch them. */
    public IotDevices devices() {
        return devices;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        try {
            if ("/mqtt".equals(url.encodedPath()) && "GET".equals(request.getMethod())) {
                return presignedCredentials(url, request.getHeader("Host")) ? new MockResponse().setHeader("Sec-WebSocket-Protocol", "mqttv3.1")
                        .withWebSocketUpgrade(new BrokerBridge()) : error(403, "ForbiddenException", "Invalid signature");
            }
            Matcher call = SHADOW_CALL.matcher(url.encodedPath());
            if (!call.matches()) {
                return error(404, "ResourceNotFoundException", "No such call: " + url.encodedPath());
            }
            if (!signedWithIssuedCredentials(request)) {
                return error(403, "ForbiddenException", "The request signature does not match");
            }
            String name = call.group(1);
            Thing thing = things.get(name);
            if ("GET".equals(request.getMethod())) {
                return thing == null ? error(404, "ResourceNotFoundException", "No shadow exists with name: '" + name + "'")
                        : json(document(thing));
            }
            if ("POST".equals(request.getMethod())) {
                if (thing == null) {
                    things.put(name, thing = new Thing());
                }
                JSONObject desired = new JSONObject(request.getBody().readUtf8()).getJSONObject("state").getJSONObject("desired");
                JSONObject previous = document(thing);
                update(thing, desired, null);
                long version = thing.version;
                // The device applies the delta and reports it; its watchers are told once it has.
                JSONObject delta = delta(thing.desired, thing.reported);
                if (delta.length() > 0) {
                    update(thing, null, delta);
                }
                devices.shadowChanged(name, previous, document(thing));
                return json(new JSONObject().put("state", new JSONObject().put("desired", desired))
                        .put("metadata", new JSONObject()).put("version", version).put("timestamp", System.currentTimeMillis() / 1000));
            }
            return error(405, "MethodNotAllowedException", request.getMethod());
        } catch (JSONException e) {
            return error(400, "InvalidRequestException", e.getMessage());
        }
    }

    /** Sends a message to the broker's subscribers, as the device or server it comes from. */
    void publish(String topic, JSONObject message) {
        devices.publish(broker, topic, message);
    }

    private static JSONObject document(Thing thing) throws JSONException {
        JSONObject state = new JSONObject();
        JSONObject metadata = new JSONObject();
        if (thing.desired.length() > 0) {
            state.put("desired", new JSONObject(thing.desired.toString()));
            metadata.put("desired", new JSONObject(thing.desiredTimes.toString()));
        }
        state.put("reported", new JSONObject(thing.reported.toString()));
        metadata.put("reported", new JSONObject(thing.reportedTimes.toString()));
        return new JSONObject().put("state", state).put("metadata", metadata).put("version", thing.version)
                .put("timestamp", System.currentTimeMillis() / 1000);
    }

    /** Merges a state update into the shadow's sections (either may be null), as one new version. */
    private static void update(Thing thing, JSONObject desired, JSONObject reported) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        if (desired != null) {
            merge(thing.desired, desired, thing.desiredTimes, now);
        }
        if (reported != null) {
            merge(thing.reported, reported, thing.reportedTimes, now);
        }
        thing.version++;
    }

    /** The part of the desired state that the reported state lacks or differs from, as AWS IoT's delta: objects key by key. */
    private static JSONObject delta(JSONObject desired, JSONObject reported) throws JSONException {
        JSONObject delta = new JSONObject();
        for (Iterator<String> keys = desired.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object want = desired.get(key);
            Object have = reported.opt(key);
            if (want instanceof JSONObject && have instanceof JSONObject) {
                JSONObject inner = delta((JSONObject) want, (JSONObject) have);
                if (inner.length() > 0) {
                    delta.put(key, inner);
                }
            } else if (have == null || !want.toString().equals(have.toString())) {
                delta.put(key, want);
            }
        }
        return delta;
    }

    /** Merges an update into a state, as the shadow service does: objects key by key, a null removes. */
    private static void merge(JSONObject state, JSONObject update, JSONObject times, long now) throws JSONException {
        for (Iterator<String> keys = update.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = update.get(key);
            if (value == JSONObject.NULL) {
                state.remove(key);
                times.remove(key);
            } else if (value instanceof JSONObject && state.opt(key) instanceof JSONObject) {
                merge(state.getJSONObject(key), (JSONObject) value, times.optJSONObject(key) != null
                        ? times.getJSONObject(key) : putObject(times, key), now);
            } else {
                state.put(key, value instanceof JSONObject ? new JSONObject(value.toString()) : value);
                times.put(key, value instanceof JSONObject ? timesOf((JSONObject) value, now) : new JSONObject().put("timestamp", now));
            }
        }
    }

    private static JSONObject putObject(JSONObject parent, String key) throws JSONException {
        JSONObject child = new JSONObject();
        parent.put(key, child);
        return child;
    }

    private static JSONObject timesOf(JSONObject value, long now) throws JSONException {
        JSONObject times = new JSONObject();
        merge(new JSONObject(), value, times, now);
        return times;
    }

    /**
     * Checks the request's Signature Version 4 against the secret of the credentials it names (also
     * for the S3 stand-in, whose calls carry a query: in canonical order, by name).
     */
    static boolean signedWithIssuedCredentials(RecordedRequest request) {
        Matcher auth = AUTHORIZATION.matcher(String.valueOf(request.getHeader("Authorization")));
        if (!auth.matches()) {
            return false;
        }
        String[] issued = validCredentials(auth.group(1), request.getHeader("x-amz-security-token"));
        if (issued == null) {
            return false;
        }
        Headers headers = request.getHeaders();
        StringBuilder canonicalHeaders = new StringBuilder();
        for (String name : auth.group(3).split(";")) {
            canonicalHeaders.append(name).append(':').append(String.valueOf(headers.get(name)).trim().replaceAll(" +", " ")).append('\n');
        }
        HttpUrl url = request.getRequestUrl();
        String[] names = url.queryParameterNames().toArray(new String[0]);
        Arrays.sort(names);
        StringBuilder query = new StringBuilder();
        for (String name : names) {
            String value = url.queryParameter(name);
            query.append(query.length() == 0 ? "" : "&").append(encode(name)).append('=').append(value == null ? "" : encode(value));
        }
        String canonicalRequest = request.getMethod() + "\n" + url.encodedPath() + "\n" + query + "\n" + canonicalHeaders + "\n"
                + auth.group(3) + "\n" + hex(sha256(request.getBody().clone().readByteArray()));
        return auth.group(4).equals(signature(issued[0], auth.group(2), headers.get("x-amz-date"), canonicalRequest));
    }

    /** The WebSocket's address carries the credentials' key and token, and a signature over the host (with its port). */
    private boolean presignedCredentials(HttpUrl url, String host) {
        String credential = String.valueOf(url.queryParameter("X-Amz-Credential"));
        int slash = credential.indexOf('/');
        String[] issued = slash < 0 ? null : validCredentials(credential.substring(0, slash), url.queryParameter("X-Amz-Security-Token"));
        if (issued == null) {
            return false;
        }
        StringBuilder query = new StringBuilder();
        String[] names = url.queryParameterNames().toArray(new String[0]);
        Arrays.sort(names);
        for (String name : names) {
            if (!name.equals("X-Amz-Signature") && !name.equals("X-Amz-Security-Token")) {
                query.append(query.length() == 0 ? "" : "&").append(name).append('=').append(encode(url.queryParameter(name)));
            }
        }
        String canonicalRequest = "GET\n/mqtt\n" + query + "\nhost:" + host + "\n\nhost\n" + hex(sha256(new byte[0]));
        return String.valueOf(url.queryParameter("X-Amz-Signature"))
                .equals(signature(issued[0], credential.substring(slash + 1), url.queryParameter("X-Amz-Date"), canonicalRequest));
    }

    private static String[] validCredentials(String accessKey, String token) {
        String[] issued;
        synchronized (credentials) {
            issued = credentials.get(accessKey);
        }
        return issued != null && issued[1].equals(token) && Long.parseLong(issued[2]) > System.currentTimeMillis() ? issued : null;
    }

    /** scope is date/region/service/aws4_request. */
    private static String signature(String secretKey, String scope, String time, String canonicalRequest) {
        String[] parts = scope.split("/");
        String stringToSign = "AWS4-HMAC-SHA256\n" + time + "\n" + scope + "\n" + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
        byte[] key = ("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8);
        for (String part : parts) {
            key = hmac(key, part);
        }
        return hex(hmac(key, stringToSign));
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int status, String type, String message) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setHeader("x-amzn-ErrorType", type).setBody("{\"message\":" + JSONObject.quote(message) + "}");
    }

    /** A device's shadow: its desired and reported states, when each field was set, and the version. */
    private static final class Thing {
        final JSONObject desired = new JSONObject();
        final JSONObject reported = new JSONObject();
        final JSONObject desiredTimes = new JSONObject();
        final JSONObject reportedTimes = new JSONObject();
        long version;
    }

    /** Carries one WebSocket's MQTT bytes to the broker's port and back. */
    private final class BrokerBridge extends WebSocketListener {
        private Socket socket;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            try {
                socket = new Socket("localhost", broker.getPort());
            } catch (IOException e) {
                webSocket.close(1011, "broker not reachable");
                return;
            }
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try (InputStream in = socket.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        webSocket.send(ByteString.of(buffer, 0, n));
                    }
                } catch (IOException ignored) {
                    // the broker or the client has closed the connection
                }
                webSocket.close(1000, null);
            }, "mqtt-bridge");
            reader.setDaemon(true);
            reader.start();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(bytes.toByteArray());
                out.flush();
            } catch (IOException e) {
                webSocket.close(1011, "broker closed");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            close();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            close();
        }

        private void close() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
