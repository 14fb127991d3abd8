/*
 * Stand-in for the AddX cloud's REST API (com.ai.addxnet.Api), which can't be had here. It is the
 * request dispatcher of an OkHttp MockWebServer on this machine; a test starts it and points the
 * SDK's ApiClient at it. It keeps users, devices and each device's settings in memory and does the
 * server's work from each request: it checks the token in the Authorization header, answers a
 * user's own devices, and stores the settings a client sends. A client starting up is given this
 * server as its node and the signed-in user's account. Binding: the app asks for a bind code and a
 * QR code of it with the Wi-Fi (each QR is one bind operation); a camera that read the code and
 * got onto the network reports its serial number with the code (cameraJoined), which binds it to
 * the user, and the operation's steps then read done; the user names it and picks its location.
 * The device's admin renames it and unbinds it. The videos a camera keeps on its card, as it
 * reports them (addCardVideo), are listed by time for playback; a live view or playback gets a
 * signalling ticket, but no signalling or camera runs here. Each device keeps its audio settings
 * (sound in live view and recordings, talk volume, doorbell ring tone), which the app reads and
 * updates; it offers the ring tones its model has (RING_TONES), whose sound it serves. It keeps
 * the users a device is shared with (addSharedUser), listed to its admin with the admin's name and
 * e-mail as the admin signed in, until the admin stops sharing with one, and an invite code per
 * device for others to scan; another user asks with that code to share the device, and its admin
 * lists such requests and accepts one (the user then shares the device) or refuses it. A camera
 * keeps its sleep switch (asleep, it reads status 3), its sleep plans (each with an id, its period;
 * listed a row per plan and day) and whether they are on. It answers a
 * firmware check from the firmware a camera runs and the newest kept for it, with its size (releaseFirmware),
 * which an upgrade installs at once (the upgrade's status then reads installed),
 * formats a camera's card (its videos gone, the space free; a camera with no card refuses),
 * keeps a camera's video encoding (defaultCodec) and a doorbell's removal alarm, both read back
 * with the device, rings a chime for a test, keeps each user's locations and the
 * one a device is in, and gives a camera's address and Wi-Fi MAC as on this machine's network
 * unless the camera reported its own. A camera offers its choices of pause between videos, video
 * length and resolution, and keeps the ones chosen (the pause also for the app's cloud,
 * pauseLength). It keeps a camera's activity zones, the events
 * it tells of and whether its pushes are ignored, its AI detection switches, and each user's choice
 * of merged pushes; no plan is bought here, so no user is VIP, and a camera is only once a test
 * buys it one (setDeviceVip). Replies come
 * in the API's form: {"result": code, "msg": text, "data": ...}; a negative result is an error
 * (-1025 no token, -1022 not signed in). Calls it does not serve answer HTTP 404.
 */
package addxcloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddxCloudServer extends Dispatcher {
    static final int TOKEN_MISSING = -1025;
    static final int NOT_LOGGED_IN = -1022;
    static final int NO_SUCH_DEVICE = -2001;

    private final Map<String, Integer> usersByToken = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, String> bindCodes = new HashMap<>();
    /** The bind operations (one per QR code shown), by operation id. */
    private final Map<String, BindOperation> operations = new LinkedHashMap<>();
    /** The ring tones a camera of each model has, by model (the app names tones 1 to 3); other models have none. */
    private static final Map<String, List<Integer>> RING_TONES = Map.of("CG1", List.of(1, 2, 3));
    /** Each signed-in user's name and e-mail, by user id. */
    private final Map<Integer, JSONObject> users = new HashMap<>();
    /** Each user's locations, as created in the app. */
    private final Map<Integer, JSONArray> locations = new HashMap<>();
    /** The kinds of event a camera tells of, each with its sub-events (as the app names them). */
    private static final String[][] EVENT_KINDS = {{"person"}, {"pet"}, {"vehicle", "vehicle_enter", "vehicle_out", "vehicle_held_up"},
            {"package", "package_drop_off", "package_pick_up", "package_exist"}, {"other"}};
    /** Each user's choice of merged pushes (1 on, as for a new user; 0 off). */
    private final Map<Integer, Integer> mergePush = new HashMap<>();
    /** The id of the last activity zone drawn. */
    private int lastZoneId;
    /** The share requests made so far (each request's id is its number). */
    private int shareRequestCount;

    /** Signs a user in and returns the token the SDK sends as Authorization. */
    public synchronized String signIn(int userId) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, userId);
        return token;
    }

    /** Signs a user in, as signIn(int), and keeps the user's name and e-mail. */
    public synchronized String signIn(int userId, String name, String email) throws JSONException {
        users.put(userId, new JSONObject().put("name", name).put("email", email));
        return signIn(userId);
    }

    /** The device is shared with a user (who scanned its invite code), as its admin then lists them. */
    public synchronized void addSharedUser(String serialNumber, int userId, String name, String email) throws JSONException {
        devices.get(serialNumber).sharedUsers.put(new JSONObject().put("serialNumber", serialNumber).put("userId", userId)
                .put("userName", name).put("userEmail", email));
    }

    /** A plan bought for the camera: it is VIP at the level (its deviceVipLevel; a camera has 0, none, until then). */
    public synchronized void setDeviceVip(String serialNumber, int level) throws JSONException {
        devices.get(serialNumber).record.put("deviceVipLevel", level);
    }

    /** The users the device is shared with, as its admin lists them. */
    public synchronized JSONArray sharedUsers(String serialNumber) {
        return devices.get(serialNumber).sharedUsers;
    }

    /** The invite code last issued for the device, or null. */
    public synchronized String shareId(String serialNumber) {
        return devices.get(serialNumber).shareId;
    }

    /**
     * Binds a device to its admin: its record (serialNumber, deviceName, deviceModel, ...) and its
     * settings as the device last reported them.
     */
    public synchronized void addDevice(int adminId, JSONObject record, JSONObject settings) {
        String serialNumber = record.optString("serialNumber");
        devices.put(serialNumber, new Device(adminId, serialNumber, record, settings));
    }

    /**
     * The settings a camera reports of itself: recording on, at the highest motion sensitivity,
     * with motion detection on or off, pausing a minute between videos.
     */
    public static JSONObject cameraSettings(boolean motionDetection) throws JSONException {
        return new JSONObject().put("needMotion", motionDetection ? 1 : 0).put("needVideo", 1).put("motionSensitivity", 1)
                .put("cooldown", new JSONObject().put("deviceSupport", true).put("userEnable", true).put("value", 60));
    }

    /** The code a camera shows the cloud to be bound to this user; one per user, kept until used. */
    public synchronized String bindCode(int userId) {
        return bindCodes.computeIfAbsent(userId, id -> UUID.randomUUID().toString().substring(0, 8));
    }

    /**
     * A camera that read a QR code and got onto the network reports to the cloud with the bind
     * code it read and its settings (motion detection off): it is bound to the user of that code,
     * and each bind operation of the code (each QR shown with it) reads done. The code is used up.
     * False when no operation has the code.
     */
    public synchronized boolean cameraJoined(String bindCode, String serialNumber, String modelNo) {
        boolean bound = false;
        for (BindOperation operation : operations.values()) {
            if (operation.bindCode.equals(bindCode) && operation.serialNumber == null) {
                operation.serialNumber = serialNumber;
                try {
                    addDevice(operation.userId, new JSONObject().put("serialNumber", serialNumber).put("modelNo", modelNo)
                            .put("deviceModel", new JSONObject().put("modelName", modelNo)), cameraSettings(false));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                bindCodes.remove(operation.userId);
                bound = true;
            }
        }
        return bound;
    }

    /** The records of the devices bound to the user (the user is their admin). */
    public synchronized List<JSONObject> devicesOf(int userId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.adminId == userId) {
                list.add(device.toJson(userId));
            }
        }
        return list;
    }

    /** A video the camera keeps on its card, from startTime to endTime (seconds), as the camera reports it. */
    public synchronized void addCardVideo(String serialNumber, long startTime, long endTime) throws JSONException {
        devices.get(serialNumber).cardVideos.put(new JSONObject().put("startTime", startTime).put("endTime", endTime));
    }

    /** Newer firmware is out for the device, of size bytes: the firmware check offers it and an upgrade installs it. */
    public synchronized void releaseFirmware(String serialNumber, String firmwareId, int size) throws JSONException {
        devices.get(serialNumber).record.put("newestFirmwareId", firmwareId);
        devices.get(serialNumber).firmwareSize = size;
    }

    /** The audio settings stored for a device. */
    public synchronized JSONObject audio(String serialNumber) {
        return devices.get(serialNumber).audio;
    }

    /** The settings stored for a device. */
    public synchronized JSONObject settings(String serialNumber) {
        return devices.get(serialNumber).settings;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        // Repeated slashes are one, as web servers take them (the player joins its paths to a node URL ending in '/').
        String path = request.getRequestUrl().encodedPath().replaceAll("/+", "/");
        if (path.matches("/ringtone/\\d+\\.wav")) {
            // A ring tone's sound, fetched by the app's media player (which sends no token).
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new okio.Buffer().write(toneWav(Integer.parseInt(path.replaceAll("\\D", "")))));
        }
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
                case "/open-sdk/queryNode":
                    // The client's node is this server.
                    String self = request.getRequestUrl().newBuilder().encodedPath("/").build().toString();
                    return reply(0, "Success", new JSONObject().put("nodeUrl", self).put("appId", "").put("clientId", "")
                            .put("zendeskHost", "").put("countlyKey", "").put("countlyServer", ""));
                case "/user/getaccountinfo":
                    return reply(0, "Success", new JSONObject().put("id", userId).put("name", "user" + userId)
                            .put("account", String.valueOf(userId)).put("token", new JSONObject().put("tokentype", "Bearer")));
                case "/zendesk/user/token":
                    return reply(0, "Success", UUID.randomUUID().toString());
                case "/user/updateLanguage":
                case "/device/keepalive":
                    return reply(0, "Success", null);
                case "/device/getactivityzone":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject().put("list", device.zones));
                case "/device/insertactivityzone":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    JSONObject zone = new JSONObject().put("id", ++lastZoneId).put("serialNumber", device.serialNumber);
                    device.zones.put(zone);
                    return reply(0, "Success", new JSONObject().put("list", new JSONArray().put(zone(zone, body))));
                case "/device/updateactivityzone":
                case "/device/deleteactivityzone":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    for (int i = 0; i < device.zones.length(); i++) {
                        if (device.zones.getJSONObject(i).getInt("id") == body.optInt("id")) {
                            if (path.equals("/device/deleteactivityzone")) {
                                device.zones.remove(i);
                            } else {
                                zone(device.zones.getJSONObject(i), body);
                            }
                            return reply(0, "Success", null);
                        }
                    }
                    return reply(-1, "No such zone", null);
                case "/device/queryMessageNotification/v1":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject().put("list", notifications(device)));
                case "/device/updateMessageNotification/v1":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The choices sent replace the kept ones: a kind is on when sent, vehicle and package (packageContent) by the sub-events listed.
                    JSONObject events = body.getJSONObject("eventObjectType");
                    device.notified.clear();
                    for (String[] kind : EVENT_KINDS) {
                        String key = kind[0].equals("package") ? "packageContent" : kind[0];
                        JSONArray subEvents = events.optJSONArray(key);
                        if (kind.length == 1 && subEvents != null) {
                            device.notified.add(kind[0]);
                        }
                        for (int i = 0; kind.length > 1 && subEvents != null && i < subEvents.length(); i++) {
                            device.notified.add(subEvents.getString(i));
                        }
                    }
                    return reply(0, "Success", null);
                case "/device/updatepushignore":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The app sends switchOn as whether the camera's pushes are ignored (the push switch off).
                    device.record.put("pushIgnored", body.getBoolean("switchOn"));
                    return reply(0, "Success", null);
                case "/usersetting/queryswitch":
                    return reply(0, "Success", new JSONObject().put("messageMergeSwitch", String.valueOf(mergePush.getOrDefault(userId, 1))));
                case "/usersetting/switch":
                    mergePush.put(userId, body.getInt("messageMergeSwitch"));
                    return reply(0, "Success", null);
                case "/reId/queryNotifySetting":
                    // No vehicle is marked here (the marking pages are not reached), so a camera has no settings for marked vehicles.
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONArray());
                case "/vip/user/info":
                    // No plan is bought here, so no user is VIP; a camera may be (setDeviceVip).
                    return reply(0, "Success", new JSONObject().put("vip", false).put("tierReceive", false));
                case "/aiAssist/queryEventObjectSwitch":
                    // The AI detection switches of each device named.
                    JSONArray switches = new JSONArray();
                    JSONArray named = body.optJSONArray("serialNumbers") == null ? new JSONArray() : body.getJSONArray("serialNumbers");
                    for (int i = 0; i < named.length(); i++) {
                        Device one = devices.get(named.getString(i));
                        if (one == null || one.adminId != userId) {
                            return reply(NO_SUCH_DEVICE, "No such device", null);
                        }
                        JSONArray list = new JSONArray();
                        for (Iterator<String> kinds = one.aiEvents.keys(); kinds.hasNext(); ) {
                            String kind = kinds.next();
                            list.put(new JSONObject().put("eventObject", kind).put("checked", one.aiEvents.getBoolean(kind)));
                        }
                        switches.put(new JSONObject().put("serialNumber", one.serialNumber).put("list", list));
                    }
                    return reply(0, "Success", switches);
                case "/aiAssist/updateEventObjectSwitch":
                    if (device == null || !device.aiEvents.has(body.optString("eventObject"))) {
                        return reply(NO_SUCH_DEVICE, "No such device or event", null);
                    }
                    device.aiEvents.put(body.getString("eventObject"), body.getBoolean("checked"));
                    return reply(0, "Success", null);
                case "/device/getWebrtcTicket":
                    // A ticket for the device's signalling: no signalling server or relay runs here
                    // (the address answers 404), so no camera ever joins the player.
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    return reply(0, "Success", new JSONObject().put("id", "app-" + UUID.randomUUID()).put("role", "viewer")
                            .put("groupId", device.serialNumber).put("sign", UUID.randomUUID().toString())
                            .put("signalServer", request.getRequestUrl().newBuilder().scheme("http").encodedPath("/websocket").build()
                                    .toString().replaceFirst("^http", "ws"))
                            .put("iceServer", new JSONArray()).put("signalPingInterval", 10).put("appStopLiveTimeout", 60)
                            .put("time", System.currentTimeMillis()).put("expirationTime", System.currentTimeMillis() + 3600_000L));
                case "/device/retrieveLocalVideos":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : cardVideos(device, body);
                case "/device/listuserdevices":
                    return reply(0, "Success", new JSONObject().put("list", new JSONArray(devicesOf(userId))));
                case "/device/queryDeviceBindCode":
                case "/device/queryDeviceBindCodeByte":
                    return bindQrCode(userId, body);
                case "/device/bindcheck/step":
                    return bindCheck(userId, body.optString("operationId"));
                case "/device/bindComplete":
                    return reply(0, "Success", null);
                case "/device/deviceBindInit":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null)
                            : reply(0, "Success", new JSONObject().put("deviceName", device.record.optString("deviceName"))
                                    .put("forceOta", false).put("locationDOList", new JSONArray()));
                case "/device/binddevicelocation":
                case "/device/updatedevicename":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    device.record.put("deviceName", body.getString("deviceName"));
                    if (body.has("locationName")) {
                        device.record.put("locationId", body.optInt("locationId")).put("locationName", body.getString("locationName"));
                    }
                    return reply(0, "Success", null);
                case "/device/deactivatedevice":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    devices.remove(device.serialNumber);
                    return reply(0, "Success", null);
                case "/device/queryBindCode":
                    return reply(0, "Success", bindCode(userId));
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
                case "/device/config/querydeviceaudio":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject(device.audio.toString())
                            .put("supportDoorBellRingKey", ringTones(device, request)));
                case "/device/sharestatus":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject().put("list", device.sharedUsers));
                case "/device/getshareid":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // One code per device, valid for a day; a new one once it has run out.
                    if (device.shareId == null || device.shareExpires < System.currentTimeMillis() / 1000) {
                        device.shareId = UUID.randomUUID().toString();
                        device.shareExpires = System.currentTimeMillis() / 1000 + 24 * 3600;
                    }
                    return reply(0, "Success", new JSONObject().put("shareId", device.shareId).put("expireTime", device.shareExpires));
                case "/device/undoshare":
                    // The admin stops sharing the device with the user (targetId).
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    for (int i = device.sharedUsers.length() - 1; i >= 0; i--) {
                        if (device.sharedUsers.getJSONObject(i).optInt("userId") == body.optInt("targetId")) {
                            device.sharedUsers.remove(i);
                        }
                    }
                    return reply(0, "Success", null);
                case "/device/config/updatedoorbellconfig":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The doorbell's removal alarm, read back with the device.
                    device.record.put("alarmWhenRemoveToggleOn", body.getJSONObject("doorbellConfig").getBoolean("alarmWhenRemoveToggleOn"));
                    return reply(0, "Success", null);
                case "/device/mechanical/dingdong/audition":
                    // The camera rings its chime once; nothing is kept.
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", null);
                case "/device/requireshare":
                    // Another user asks to share the device whose invite code (shareId) they scanned.
                    Device asked = deviceByShareId(body.optString("shareId"));
                    if (asked == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    JSONObject requester = users.getOrDefault(userId, new JSONObject());
                    asked.shareRequests.put(new JSONObject().put("id", ++shareRequestCount).put("shareId", asked.shareId)
                            .put("targetId", userId).put("targetName", requester.optString("name"))
                            .put("targetEmail", requester.optString("email")).put("deviceName", asked.record.optString("deviceName")));
                    return reply(0, "Success", null);
                case "/device/recentapprovals":
                    // The requests waiting for the user's answer, to share the devices the user is admin of.
                    JSONArray waiting = new JSONArray();
                    for (Device own : devices.values()) {
                        for (int i = 0; own.adminId == userId && i < own.shareRequests.length(); i++) {
                            waiting.put(own.shareRequests.get(i));
                        }
                    }
                    return reply(0, "Success", new JSONObject().put("list", waiting));
                case "/device/handleapproval":
                    // The admin accepts (status 0) or refuses a request (by id): accepted, the requester shares the device.
                    for (Device own : devices.values()) {
                        for (int i = 0; own.adminId == userId && i < own.shareRequests.length(); i++) {
                            JSONObject shareRequest = own.shareRequests.getJSONObject(i);
                            if (shareRequest.getInt("id") == body.optInt("id")) {
                                own.shareRequests.remove(i);
                                if (body.optInt("status", -1) == 0) {
                                    addSharedUser(own.serialNumber, shareRequest.getInt("targetId"), shareRequest.getString("targetName"),
                                            shareRequest.getString("targetEmail"));
                                }
                                return reply(0, "Success", new JSONObject().put("serialNumber", own.serialNumber));
                            }
                        }
                    }
                    return reply(NO_SUCH_DEVICE, "No such request", null);
                case "/device/dormancy/switch":
                case "/device/dormancy/suspend":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The sleep switch puts the camera to sleep (its status 3) or wakes it (1); the
                    // other switch turns its sleep plans on or off.
                    if (path.endsWith("/switch")) {
                        device.record.put("deviceStatus", body.getInt("dormancySwitch") == 1 ? 3 : 1);
                    } else {
                        device.sleepPlansOn = body.getInt("dormancySwitch") == 1;
                    }
                    return reply(0, "Success", null);
                case "/device/dormancy/suspend/status":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", device.sleepPlansOn ? "1" : "0");
                case "/device/dormancy/list":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", sleepPlanDays(device));
                case "/device/dormancy/create":
                case "/device/dormancy/edit":
                case "/device/dormancy/delete":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    return editSleepPlans(device, path, body);
                case "/device/config/updatedeviceaudio":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // Each audio setting sent replaces the stored one; the ring tone comes as its {id}.
                    for (String key : new String[] {"liveAudioToggleOn", "recordingAudioToggleOn", "liveSpeakerVolume"}) {
                        if (body.has(key)) {
                            device.audio.put(key, body.get(key));
                        }
                    }
                    if (body.optJSONObject("doorBellRingKey") != null && body.getJSONObject("doorBellRingKey").has("id")) {
                        device.audio.put("doorBellRingKey", body.getJSONObject("doorBellRingKey").getInt("id"));
                    }
                    return reply(0, "Success", null);
                case "/device/otadetail/":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : firmwareCheck(device);
                case "/device/otastart/":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The camera installs the newest firmware kept for it at once.
                    device.record.put("firmwareId", device.record.optString("newestFirmwareId", device.record.optString("firmwareId")));
                    device.otaStatus = 3;
                    return reply(0, "Success", null);
                case "/device/otastatus/":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject()
                            .put("serialNumber", device.serialNumber).put("otaStatus", device.otaStatus).put("targetFirmware", device.record.optString("firmwareId")));
                case "/device/sdCardFormat":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    if (!device.record.has("sdCard")) {
                        return reply(-1, "No SD card", null);
                    }
                    // The camera formats its card at once: its videos are gone and all its space is free.
                    device.record.getJSONObject("sdCard").put("used", 0).put("formatStatus", 0);
                    device.cardVideos = new JSONArray();
                    String queueId = UUID.randomUUID().toString();
                    device.formats.add(queueId);
                    return reply(0, "Success", queueId);
                case "/device/querySdCardFormat":
                    return device != null && device.formats.contains(body.optString("queueId")) ? reply(0, "Success", null)
                            : reply(-1, "No such format", null);
                case "/location/insertlocation/":
                    return addLocation(userId, body);
                case "/location/listlocation":
                    return reply(0, "Success", locations.getOrDefault(userId, new JSONArray()));
                case "/device/updatedevicelocation":
                    JSONObject location = location(userId, body.optInt("locationId"));
                    if (device == null || location == null) {
                        return reply(NO_SUCH_DEVICE, "No such device or location", null);
                    }
                    device.record.put("locationId", location.getInt("id")).put("locationName", location.getString("locationName"));
                    return reply(0, "Success", null);
                case "/user/getFormOptions":
                    return device == null ? reply(NO_SUCH_DEVICE, "No such device", null) : reply(0, "Success", new JSONObject()
                            .put("deviceFormOptions", new JSONObject().put("cooldownInS", choices(device.choices.getJSONArray("cooldownInS")))
                                    .put("videoSeconds", choices(device.choices.getJSONArray("videoSeconds")))
                                    .put("cooldownUserEnable", new JSONArray().put(true).put(false))));
                case "/device/updateCooldown":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    // The pause's switch and length replace the kept ones; whether the camera supports it stays.
                    device.settings.getJSONObject("cooldown").put("userEnable", body.getJSONObject("cooldown").getBoolean("userEnable"))
                            .put("value", body.getJSONObject("cooldown").getInt("value"));
                    return reply(0, "Success", null);
                case "/device/updaterecresolution":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    device.record.put("recResolution", body.getString("recResolution"));
                    return reply(0, "Success", null);
                case "/device/config/updatedefaultcodec":
                    if (device == null) {
                        return reply(NO_SUCH_DEVICE, "No such device", null);
                    }
                    device.record.put("defaultCodec", body.getString("defaultCodec"));
                    return reply(0, "Success", new JSONObject().put("defaultCodec", device.record.getString("defaultCodec")));
                default:
                    if (path.startsWith("/report/")) {
                        // Reports of the app's and the player's events are taken and kept nowhere.
                        return reply(0, "Success", null);
                    }
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
    }

    /** The ring tones a camera of the device's model has, each with where its sound is. */
    private static JSONArray ringTones(Device device, RecordedRequest request) throws JSONException {
        JSONArray tones = new JSONArray();
        for (int id : RING_TONES.getOrDefault(device.record.optString("modelNo"), List.of())) {
            tones.put(new JSONObject().put("id", id).put("url", request.getRequestUrl().newBuilder().encodedPath("/ringtone/" + id + ".wav").build().toString()));
        }
        return tones;
    }

    /** A ring tone's sound: a second of a plain note (higher for each tone), as an 8-bit mono WAV file. */
    private static byte[] toneWav(int id) {
        int rate = 8000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + rate).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + rate).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(rate);
        for (int i = 0; i < rate; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * (330 + 110 * id) * i / rate)));
        }
        return wav.array();
    }

    /** A new bind operation for the user's bind code, and its QR code: the code and the Wi-Fi, as a PNG. */
    private MockResponse bindQrCode(int userId, JSONObject body) throws JSONException {
        String bindCode = body.optString("bindCode");
        if (!bindCode.equals(bindCodes.get(userId))) {
            return reply(-3001, "Invalid bind code", null);
        }
        String operationId = UUID.randomUUID().toString();
        operations.put(operationId, new BindOperation(userId, bindCode));
        String contents = new JSONObject().put("bindCode", bindCode).put("networkName", body.optString("networkName"))
                .put("password", body.optString("password")).put("timeZone", body.optString("timeZone")).toString();
        int size = Math.max(body.optInt("width"), 64);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return reply(0, "Success", new JSONObject().put("operationId", operationId)
                    .put("image", Base64.getEncoder().encodeToString(png.toByteArray())));
        } catch (WriterException | IOException e) {
            return reply(-1, String.valueOf(e.getMessage()), null);
        }
    }

    /** How far the user's bind operations (ids joined by commas) have got: done once a camera joined with the code. */
    private MockResponse bindCheck(int userId, String operationIds) throws JSONException {
        for (String id : operationIds.split(",")) {
            BindOperation operation = operations.get(id);
            if (operation != null && operation.userId == userId && operation.serialNumber != null) {
                return reply(0, "Success", new JSONObject().put("serialNumber", operation.serialNumber)
                        .put("operationId", id).put("opretionId", id).put("deviceBindStep", 4));
            }
        }
        return reply(0, "Success", new JSONObject());
    }

    /** The device whose invite code is the one given and still valid, or null. */
    private Device deviceByShareId(String shareId) {
        for (Device device : devices.values()) {
            if (shareId.equals(device.shareId) && device.shareExpires >= System.currentTimeMillis() / 1000) {
                return device;
            }
        }
        return null;
    }

    /** The device's sleep plans, a row for each plan and day (the plan's id is its period). */
    private static JSONArray sleepPlanDays(Device device) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < device.sleepPlans.length(); i++) {
            JSONObject plan = device.sleepPlans.getJSONObject(i);
            JSONArray days = plan.getJSONArray("planStartDay");
            for (int d = 0; d < days.length(); d++) {
                rows.put(new JSONObject(plan, new String[] {"period", "startHour", "startMinute", "endHour", "endMinute"})
                        .put("serialNumber", device.serialNumber).put("planDay", days.getInt(d)));
            }
        }
        return rows;
    }

    /**
     * A sleep plan created (with a new period, its id), or the plan of the period sent edited (its
     * days and times replaced) or deleted; -1 when the device has no plan of that period.
     */
    private static MockResponse editSleepPlans(Device device, String path, JSONObject body) throws JSONException {
        JSONObject plan = new JSONObject(body, new String[] {"planStartDay", "startHour", "startMinute", "endHour", "endMinute"});
        if (path.endsWith("/create")) {
            device.sleepPlans.put(plan.put("period", ++device.sleepPlanCount));
            return reply(0, "Success", null);
        }
        for (int i = 0; i < device.sleepPlans.length(); i++) {
            if (device.sleepPlans.getJSONObject(i).getInt("period") == body.optInt("period")) {
                if (path.endsWith("/delete")) {
                    device.sleepPlans.remove(i);
                } else {
                    device.sleepPlans.put(i, plan.put("period", body.getInt("period")));
                }
                return reply(0, "Success", null);
            }
        }
        return reply(-1, "No such plan", null);
    }

    /** Whether newer firmware is out for the device: the newest kept for it (its own when none is kept). */
    private static MockResponse firmwareCheck(Device device) throws JSONException {
        String newest = device.record.optString("newestFirmwareId", device.record.optString("firmwareId"));
        int status = newest.equals(device.record.optString("firmwareId")) ? 0 : 1;
        return reply(0, "Success", new JSONObject().put("list", new JSONObject().put("firmwareStatus", status).put("newestFirmwareId", newest).put("size", device.firmwareSize)));
    }

    /** A new location of the user, with the name and address sent; a name the user already has is refused (-2201). */
    private MockResponse addLocation(int userId, JSONObject body) throws JSONException {
        JSONArray own = locations.computeIfAbsent(userId, id -> new JSONArray());
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).getString("locationName").equals(body.optString("locationName"))) {
                return reply(-2201, "Location name exists", null);
            }
        }
        JSONObject location = new JSONObject();
        for (String key : new String[] {"locationName", "country", "state", "city", "district", "streetAddress1"}) {
            location.putOpt(key, body.opt(key));
        }
        int id = 1;
        for (JSONArray list : locations.values()) {
            id += list.length();
        }
        own.put(location.put("id", id).put("adminId", userId));
        return reply(0, "Success", location);
    }

    /** The user's location with the id, or null. */
    private JSONObject location(int userId, int id) throws JSONException {
        JSONArray own = locations.getOrDefault(userId, new JSONArray());
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).getInt("id") == id) {
                return own.getJSONObject(i);
            }
        }
        return null;
    }

    /** The card's videos within the time asked for (ms), and the earliest video on the card. */
    private static MockResponse cardVideos(Device device, JSONObject body) throws JSONException {
        long from = body.optLong("startTime") / 1000;
        long to = body.optLong("endTime") / 1000;
        JSONArray slices = new JSONArray();
        JSONObject earliest = null;
        for (int i = 0; i < device.cardVideos.length(); i++) {
            JSONObject video = device.cardVideos.getJSONObject(i);
            if (video.getLong("endTime") > from && video.getLong("startTime") < to) {
                slices.put(video);
            }
            if (earliest == null || video.getLong("startTime") < earliest.getLong("startTime")) {
                earliest = video;
            }
        }
        return reply(0, "Success", new JSONObject().put("videoSlices", slices).putOpt("earliestVideoSlice", earliest));
    }

    /** The zone's name, corners and switches as sent, kept in the zone. */
    private static JSONObject zone(JSONObject zone, JSONObject body) throws JSONException {
        for (String key : new String[] {"zoneName", "vertices", "needPush", "needRecord", "needAlarm"}) {
            zone.putOpt(key, body.opt(key));
        }
        return zone;
    }

    /** Which events the device tells of: each kind on or off, vehicle and package with their sub-events (on when one is). */
    private static JSONArray notifications(Device device) throws JSONException {
        JSONArray list = new JSONArray();
        for (String[] kind : EVENT_KINDS) {
            boolean on = device.notified.contains(kind[0]);
            JSONArray subEvents = new JSONArray();
            for (int i = 1; i < kind.length; i++) {
                subEvents.put(new JSONObject().put("name", kind[i]).put("choice", device.notified.contains(kind[i])));
                on |= device.notified.contains(kind[i]);
            }
            list.put(new JSONObject().put("name", kind[0]).put("choice", on).putOpt("subEvent", kind.length > 1 ? subEvents : null));
        }
        return list;
    }

    /** Each value as a choice open to the user. */
    private static JSONArray choices(JSONArray values) throws JSONException {
        JSONArray choices = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            choices.put(new JSONObject().put("value", values.getInt(i)).put("enabled", true));
        }
        return choices;
    }

    /**
     * The pause between videos (seconds) of the user's camera, as the app's cloud gives and sets it
     * for a camera hosted here: set first when a length is given. Null when the user has no such camera.
     */
    public synchronized Integer pauseLength(int userId, String serialNumber, Integer length) throws JSONException {
        Device device = devices.get(serialNumber);
        if (device == null || device.adminId != userId || !device.settings.has("cooldown")) {
            return null;
        }
        if (length != null) {
            device.settings.getJSONObject("cooldown").put("value", length);
        }
        return device.settings.getJSONObject("cooldown").getInt("value");
    }

    /** A reply in the API's form; data is any JSON value (an object, a list, a string) or null. */
    private static MockResponse reply(int result, String msg, Object data) {
        JSONObject body = new JSONObject();
        try {
            body.put("result", result).put("msg", msg).putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static final class BindOperation {
        final int userId;
        final String bindCode;
        /** The camera that joined with the code, once one has. */
        String serialNumber;

        BindOperation(int userId, String bindCode) {
            this.userId = userId;
            this.bindCode = bindCode;
        }
    }

    private final class Device {
        final int adminId;
        final String serialNumber;
        final JSONObject record;
        final JSONObject settings;
        JSONArray cardVideos = new JSONArray();
        /** How far its firmware upgrade has got, as the app's OtaStatus reads it (0 none started, 3 installed). */
        int otaStatus;
        /** The size in bytes of the newest firmware kept for it. */
        int firmwareSize;
        /** The queue ids of the card formats the camera has done. */
        final java.util.Set<String> formats = new java.util.HashSet<>();
        /** The users it is shared with, as its admin lists them. */
        final JSONArray sharedUsers = new JSONArray();
        /** The requests of other users to share it, waiting for its admin's answer. */
        final JSONArray shareRequests = new JSONArray();
        /** Its sleep plans (each with its id, period, as the last given is), and whether they are on. */
        final JSONArray sleepPlans = new JSONArray();
        int sleepPlanCount;
        boolean sleepPlansOn;
        /** Its invite code and when the code runs out (seconds). */
        String shareId;
        long shareExpires;
        /** A new camera's audio settings: sound on in live view and recordings, full talk volume, the first ring tone. */
        final JSONObject audio;
        /** A camera's choices: pauses between videos and video lengths (seconds, -1 as long as the motion lasts) and resolutions. */
        final JSONObject choices;
        /** Its activity zones as drawn in the app, each with its id. */
        final JSONArray zones = new JSONArray();
        /** The kinds and sub-events of event it tells of: all, for a new camera. */
        final java.util.Set<String> notified = new java.util.HashSet<>();
        /** Its AI detection switches by event kind: all off for a new camera. */
        final JSONObject aiEvents;

        Device(int adminId, String serialNumber, JSONObject record, JSONObject settings) {
            this.adminId = adminId;
            this.serialNumber = serialNumber;
            this.record = record;
            this.settings = settings;
            try {
                // What a camera on this machine's network reports of itself, unless it reported otherwise: its
                // serial number for the user, its address and a locally administered Wi-Fi MAC made from its serial number.
                int id = serialNumber.hashCode();
                record.put("userSn", record.optString("userSn", serialNumber))
                        .put("ip", record.optString("ip", java.net.InetAddress.getLoopbackAddress().getHostAddress()))
                        .put("macAddress", record.optString("macAddress", String.format(java.util.Locale.ROOT, "02:00:%02X:%02X:%02X:%02X",
                                (id >> 24) & 0xff, (id >> 16) & 0xff, (id >> 8) & 0xff, id & 0xff)));
                this.audio = new JSONObject().put("liveAudioToggleOn", true).put("recordingAudioToggleOn", true)
                        .put("liveSpeakerVolume", 100).put("doorBellRingKey", 1);
                this.choices = new JSONObject().put("cooldownInS", new JSONArray("[10, 30, 60, 180, 300]"))
                        .put("videoSeconds", new JSONArray("[-1, 10, 15, 20]")).put("resolutions", new JSONArray("[\"1920x1080\", \"1280x720\"]"));
                this.aiEvents = new JSONObject().put("person", false).put("pet", false).put("vehicle", false).put("package", false);
                for (String[] kind : EVENT_KINDS) {
                    notified.addAll(List.of(kind));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The device as its admin sees it (role 1). */
        JSONObject toJson(int userId) throws JSONException {
            // What the camera supports, as the cloud sends it with each device: what its record reports, and
            // where it reports nothing, no optional feature and its resolutions.
            JSONObject support = new JSONObject().put("supportWebrtc", 0).put("supportAlarmVolume", 0)
                    .put("supportVoiceVolume", 0).put("supportRecLamp", 0).put("supportCryDetect", 0)
                    .put("deviceSupportResolution", choices.getJSONArray("resolutions"));
            JSONObject reported = record.optJSONObject("deviceSupport");
            for (Iterator<String> keys = reported == null ? java.util.Collections.emptyIterator() : reported.keys(); keys.hasNext(); ) {
                String key = keys.next();
                support.put(key, reported.get(key));
            }
            return new JSONObject(record.toString())
                    .put("userId", userId)
                    .put("adminId", adminId)
                    .put("adminName", users.getOrDefault(adminId, new JSONObject()).optString("name"))
                    .put("adminEmail", users.getOrDefault(adminId, new JSONObject()).optString("email"))
                    .put("role", 1)
                    .put("online", 1)
                    .put("awake", 1)
                    .put("deviceSupport", support);
        }
    }
}
