/*
 * Stand-in for the AddX cloud's REST API (com.ai.addxnet.Api), which can't be had here. It is the
 * request dispatcher of an OkHttp MockWebServer on this machine; a test starts it and points the
 * SDK's ApiClient at it. It keeps users, devices and each device's settings in memory and does the
 * server's work from each request: it checks the token in the Authorization header, answers a
 * user's own devices, and stores the settings a client sends. Replies come
 * in the API's form: {"result": code, "msg": text, "data": ...}; a negative result is an error
 * (-1025 no token, -1022 not signed in). Calls it does not serve answer HTTP 404.
 */
package addxcloud;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddxCloudServer extends Dispatcher {
    static final int TOKEN_MISSING = -1025;
    static final int NOT_LOGGED_IN = -1022;
    static final int NO_SUCH_DEVICE = -2001;

    private final Map<String, Integer> usersByToken = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, String> bindCodes = new HashMap<>();

    /** Signs a user in and returns the token the SDK sends as Authorization. */
    public synchronized String signIn(int userId) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, userId);
        return token;
    }

    /**
     * Binds a device to its admin: its record (serialNumber, deviceName, deviceModel, ...) and its
     * settings as the device last reported them.
     */
    public synchronized void addDevice(int adminId, JSONObject record, JSONObject settings) {
        String serialNumber = record.optString("serialNumber");
        devices.put(serialNumber, new Device(adminId, serialNumber, record, settings));
    }

    /** The code a camera shows the cloud to be bound to this user; one per user, kept until used. */
    public synchronized String bindCode(int userId) {
        return bindCodes.computeIfAbsent(userId, id -> UUID.randomUUID().toString().substring(0, 8));
    }

    /** The settings stored for a device. */
    public synchronized JSONObject settings(String serialNumber) {
        return devices.get(serialNumber).settings;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            String token = request.getHeader("Authorization");
            if (token == null || token.isEmpty()) {
                return reply(TOKEN_MISSING, "TOKEN_MISSING", null);
            }
            Integer userId = usersByToken.get(token);
            if (userId == null) {
                return reply(NOT_LOGGED_IN, "NOT_LOGGED_IN", null);
            }
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            Device device = devices.get(body.optString("serialNumber"));
            if (device != null && device.adminId != userId) {
                // Only the device's admin sees it.
                device = null;
            }
            switch (path) {
                case "/device/queryBindCode":
                    return reply(0, "Success", null).setBody(new JSONObject().put("result", 0).put("msg", "Success")
                            .put("data", bindCode(userId)).toString());
                case "/device/selectsingledevice":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", device.toJson(userId));
                case "/device/getuserconfig":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null)
                            : reply(0, "Success", new JSONObject(device.settings.toString()).put("serialNumber", device.serialNumber));
                case "/device/updateuserconfig":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // Each setting sent replaces the stored one; what is not sent stays.
                    for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!"serialNumber".equals(key) && !"app".equals(key) && !"language".equals(key) && !"countryNo".equals(key)) {
                            device.settings.put(key, body.get(key));
                        }
                    }
                    return reply(0, "Success", null);
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
    }

    private static MockResponse reply(int result, String msg, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put("result", result).put("msg", msg).putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static final class Device {
        final int adminId;
        final String serialNumber;
        final JSONObject record;
        final JSONObject settings;

        Device(int adminId, String serialNumber, JSONObject record, JSONObject settings) {
            this.adminId = adminId;
            this.serialNumber = serialNumber;
            this.record = record;
            this.settings = settings;
        }

        /** The device as its admin sees it (role 1). */
        JSONObject toJson(int userId) throws JSONException {
            return new JSONObject(record.toString())
                    .put("userId", userId)
                    .put("adminId", adminId)
                    .put("role", 1)
                    .put("online", 1);
        }
    }
}
