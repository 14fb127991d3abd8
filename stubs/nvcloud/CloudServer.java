/*
 * Stand-in for the app's cloud REST server (the "local" web endpoint: sign-in and the device list),
 * which can't be had here. It is the request dispatcher of an OkHttp MockWebServer on this machine;
 * a test starts it and points the app at it through the app's own test-server setting. It keeps
 * accounts and devices in memory and does the server's work from each request: it checks the
 * user name and password of a sign-in, issues tokens, checks the signature of each signed call
 * against the token it issued, refreshes and revokes tokens, and lists a user's own and shared
 * devices. Errors come back in the server's form: an HTTP error status with
 * {"result": code, "message": text}.
 * Added for the settings and history screens: a device's owner renames it, changes its function
 * settings (kept as sent and returned as kept), shares it with another account by user name, lists,
 * switches and removes its sharings, and removes the device; a guest removes a shared device from
 * its list. Events a device has reported (addEvent) are listed newest first, page by page, and each one is answered by its time (its detail); the pictures of an alarm are the events whose description names its id.
 * Added for the account screen: a signed-in user changes the password, checked against the old one.
 * Added for the cloud-service screens: the server's price list of service plans (addServicePrice)
 * is answered for a device the caller can see, limited to the plan types asked for. Cards on file
 * (addBankCard) are listed to their user. The billing behind a card payment is a stand-in that
 * answers unpaid: a charge on a card of the caller's, for a device the caller can see, is declined.
 * Added for the data sync: the client configuration that the server's operators publish
 * (setClientConfiguration) is handed to each signed-in client that asks for it.
 * Added for sign-up and forgot password: a new account is created under its e-mail (refused when
 * the e-mail is taken); a password reset is mailed to an existing account, and the mails sent are
 * kept (passwordResetMails).
 * Added for adding a device: a camera that has joined the Wi-Fi registers itself with its key
 * (cameraOnline), and a signed-in user binds it by sending the same key; the camera then is the
 * user's device. A camera already bound, not online or sent with another key is refused.
 * Added for the alert settings screen: a device's settings (push groups) are kept as sent, a group
 * sent as null staying as it was and a group's fields left out keeping their values, and returned as kept.
 * Added for the cloud-service screens: the abilities a device reports (reportAbility) go out with
 * the device list; a device's service of a group, as the billing records it (addService), is
 * answered to whoever sees the device, and its owner can stop its automatic renewal. A device
 * with no service recorded has neither a plan nor a trial.
 * Added for auto-renewal: a user's earlier card orders, as the billing recorded them (addOrder),
 * are listed to the user, by device and service group.
 * Added for the cards screen: a user removes a card from the cards on file.
 * Added for the app-update check: the newest client version that the operators publish
 * (publishClientVersion) is answered to clients that ask for it.
 * Added for the motion, alert filter and AI settings screens: a device's services (none, as no plan
 * is ever paid here) and the server's catalogue of services (none published) are listed; the owner
 * creates a device's open-door schedules (each gets a door code), lists them page by page and
 * changes a schedule's status (2 removes it); the express instruction sent for a device is kept
 * and returned.
 * Added for the neutral sign-in screens: the api2 sign-in (/users/login) checks the user name and
 * password as the first sign-in does, and names the local endpoint under its api2 name. A sign-in
 * code is sent (codeSentTo) to an account's e-mail or phone, and signs it in once in place of the
 * password. Added for the neutral account screens: the signed-in user's account (e-mail, phone, nick
 * name) is answered; a code sent to the user's own e-mail identifies the user for ten minutes, in
 * which the password may be changed; a code sent to a new e-mail or phone binds it to the account.
 * Added for the quick sign-in test screen: a signed-in user gets a one-time sign-on code, which
 * another phone trades once for a token of that user.
 * Added for the time zone screens: a device's time zone (offset value, name and summer time) is
 * kept as its owner sends it, and returned as kept to those who can see the device.
 * Added for the device settings screens: a device reports its function settings from the start
 * (motion off and watched all day, mid sensitivity and volume, no chime), and a later report
 * changes only the keys it gives; a sharing names no avatar for a user who has none.
 * Added for the firmware upgrade screen: the firmware a device runs and the newest firmware the
 * server offers it (reportFirmware) come with the device list and with its live info.
 * Added for playback: the events a device has reported are listed in short form for the time
 * axis. The files of a device's continuous cloud recording (addRecording) are listed by time, page
 * by page, each with a signed address on this server that serves the file's bytes. A user has had
 * the continuous recording service when one of the user's devices has recorded to the cloud.
 * Added for AddX devices: linked to the AddX cloud (linkAddx), it gets a signed-in user (name and e-mail) a token of
 * the AddX cloud with that cloud's address as the endpoint, and lists the devices the AddX cloud
 * has bound to the user as devices hosted there (onAddx, addxSn), whose motion cool down is the
 * pause between videos the AddX cloud keeps.
 * Added for the live view: with a camera relay (useRelay), a device's live info names the relay's
 * ticket server and the device's relay key, which the relay shares with the camera.
 * Added for the home screen: a device that goes off its network (deviceOffline) is listed offline.
 * Added for the AWS IoT devices: a device put on IoT (putOnIot) is listed with the AWS IoT stand-in's
 * endpoint and region, and a signed-in user gets temporary AWS credentials that the AWS IoT stand-in
 * (useIot) issues. Each device's listing names the motion bucket the S3 stand-in keeps its event pictures in.
 * Added for the account side: the signed-in user's member info is answered and the user changes
 * the nick name (and icon or password) on it; a password reset's mailed link sets the new password
 * (followResetLink). The WeChat and Facebook sign-in services are a plain stand-in here
 * (thirdPartySignIn hands out the code or access token that the service gives the app for one of
 * its users); the server trades such a code, signed by the client, once for a session of the
 * account it keeps for that service's user, created at the first sign-in. The voice messages and
 * promotions the operators publish are none. Events asked for with endTime 0 have no upper bound.
 * Added for the card form, support and push: a card is put on the user's file with the card token
 * that Stripe's stand-in made for it; a user's feedback is kept (feedbacks), an empty one refused;
 * the push token a signed-in phone registers is kept for the user (pushTokens) until it removes its
 * tokens.
 */
package nvcloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import addxcloud.AddxCloudServer;
import awsiot.AwsIotServer;
import awsiot.S3Server;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudServer extends Dispatcher {
    /** Result codes of the server's error replies (as the client's ENvReturnResult reads them). */
    static final int ERR_INVALID_PARAM = 1;
    static final int ERR_USER_NOT_EXISTS = 2;
    static final int ERR_USER_SIGNATURE_INVALID = 73;
    static final int ERR_TIME_INVALID = 84;
    static final int ERR_REFRESH_TOKEN_NOT_MATCH = 117;
    static final int ERR_PASSWORD_NOT_MATCH = 127;
    static final int ERR_USER_HAS_NEVER_LOGIN = 128;
    static final int ERR_NO_PERMISSION = 4;
    static final int ERR_DEVICE_NOT_EXISTS = 5;
    static final int ERR_BANKCARD_NOT_EXISTS = 63;
    static final int ERR_STRIPE_CHARGE = 66;
    static final int ERR_EMAIL_ALREADY_EXISTS = 4;
    static final int ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER = 12;
    static final int ERR_DEVICE_USER_NOT_MATCH = 14;
    static final int ERR_DEVICE_NOT_ONLINE = 18;
    static final int ERR_DEVICE_ALREADY_REG_TO_THIS_USER = 28;
    static final int INVALID_VERIFICATION_CODE = 171;

    /** How far a signed request's x-nvs-time may be from the server's clock. */
    private static final long MAX_CLOCK_SKEW_MS = 5 * 60 * 1000L;

    private final Map<String, Account> accountsByName = new LinkedHashMap<>();
    private final Map<Long, Account> accountsById = new LinkedHashMap<>();
    private final List<Device> devices = new ArrayList<>();
    private final List<JSONObject> servicePrices = new ArrayList<>();
    private final Map<Long, JSONArray> cardsByUser = new LinkedHashMap<>();
    /** Each user's orders, each kept with the service group of its plan type. */
    private final Map<Long, List<JSONObject>> ordersByUser = new LinkedHashMap<>();
    private final List<String> resetMails = new ArrayList<>();
    /** The accounts whose mailed reset link has not been followed yet. */
    private final List<Account> resetLinks = new ArrayList<>();
    /** The codes (WeChat) and access tokens (Facebook) the sign-in services handed out, with their user. */
    private final Map<String, String> thirdPartyCodes = new LinkedHashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    /** Each user's registered push tokens (with their platform), in the order they came. */
    private final Map<Long, List<JSONObject>> pushTokensByUser = new LinkedHashMap<>();
    /** The sign-in codes sent and not yet used, by the e-mail or phone they were sent to. */
    private final Map<String, String> codesSent = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** The one-time sign-on codes not yet used, with the account each signs in. */
    private final Map<String, Account> ssoCodes = new LinkedHashMap<>();
    /** The register keys of cameras that are online and not yet bound, by serial number. */
    private final Map<String, String> camerasOnline = new LinkedHashMap<>();
    private long nextUserId = 1001;
    private long nextDeviceId = 5001;
    private JSONObject clientConfiguration = new JSONObject();
    /** The AddX cloud this server gets AddX tokens from, its address, and the device id given to each AddX device. */
    private AddxCloudServer addx;
    private String addxEndpoint;
    private final Map<String, Long> addxDeviceIds = new LinkedHashMap<>();
    private CameraRelay relay;
    private AwsIotServer iot;

    /** Publishes the client configuration (limits, prices, resources) that clients fetch. */
    public synchronized void setClientConfiguration(JSONObject configuration) {
        clientConfiguration = configuration;
    }
    private long nextSharingId = 7001;
    private JSONObject clientVersion;
    private long nextScheduleId = 9001;
    /** The server's catalogue of cloud services; none is published here. */
    private final JSONArray cloudServices = new JSONArray();

    private static final Pattern DEVICE_CALL = Pattern.compile("/v1/device/(\\d+)(/function)?");
    private static final Pattern SHARING_CALL = Pattern.compile("/v1/sharings?/(?:device/)?(\\d+)");
    private static final Pattern PRICE_CALL = Pattern.compile("/v1/(\\d+)/service/price");
    private static final Pattern EVENTS_CALL = Pattern.compile("/devices/(\\w+)/events");
    private static final Pattern EVENT_CALL = Pattern.compile("/devices/(\\w+)/events/(\\d+)");
    private static final Pattern ALARM_EVENTS_CALL = Pattern.compile("/v1/device/(\\w+)/alarms/([^/]+)/events/v2");
    private static final Pattern SETTINGS_CALL = Pattern.compile("/devices/(\\w+)/settings");
    private static final Pattern MAC_CALL = Pattern.compile("/devices/(\\w+)/mac");
    private static final Pattern SIMPLE_EVENTS_CALL = Pattern.compile("/v1/device/(\\w+)/event_simple");
    private static final Pattern RECORDING_FILE = Pattern.compile("/recordings/(.+)");
    private static final Pattern ORDERS_CALL = Pattern.compile("/v1/(\\d+)/orders");
    private static final Pattern SERVICE_CALL = Pattern.compile("/v1/device/(\\d+)/service");
    private static final Pattern AUTO_CHARGE_CALL = Pattern.compile("/v1/transaction/(\\d+)/autocharge");
    private static final Pattern SERVICES_CALL = Pattern.compile("/devices/(\\w+)/services");
    private static final Pattern SCHEDULE_CALL = Pattern.compile("/v1/device/(\\w+)/opendoorschedule");
    private static final Pattern INSTRUCTION_CALL = Pattern.compile("/v1/device/(\\w+)/expressinstruction");
    private static final Pattern LIVEINFO_CALL = Pattern.compile("/v1/device/(\\d+)/liveinfo");
    private static final Pattern TIMEZONE_CALL = Pattern.compile("/v1/device/(\\w+)/timezone");

    /** Creates an account; the server keeps only the MD5 digest of the password. */
    public synchronized long addAccount(String userName, String password, String nickName) {
        return putAccount(userName, md5(password), nickName);
    }

    private long putAccount(String userName, String passwordMd5, String nickName) {
        Account account = new Account(nextUserId++, userName.toLowerCase(Locale.ROOT), passwordMd5, nickName);
        accountsByName.put(account.userName, account);
        accountsById.put(account.id, account);
        return account.id;
    }

    /** The user names that a password reset was mailed to, oldest first. */
    public synchronized List<String> passwordResetMails() {
        return new ArrayList<>(resetMails);
    }

    /**
     * What the mailed reset link does once the user opens it and types a new password: sets it for
     * the account the reset was mailed to. The link works once.
     */
    public synchronized void followResetLink(String userName, String newPassword) {
        Account account = accountsByName.get(userName.toLowerCase(Locale.ROOT));
        if (!resetLinks.remove(account)) {
            throw new IllegalStateException("No reset link was mailed to " + userName);
        }
        account.passwordMd5 = md5(newPassword);
    }

    /**
     * The sign-in service (platform "wechat" or "facebook") signs its user in and hands the app a
     * one-time code (WeChat) or an access token (Facebook), which this returns.
     */
    public synchronized String thirdPartySignIn(String platform, String serviceUserId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        thirdPartyCodes.put(platform + ":" + code, serviceUserId);
        return code;
    }

    /** The feedback texts users sent, oldest first. */
    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The push tokens the user's phones registered, oldest first. */
    public synchronized List<String> pushTokens(long userId) {
        List<String> tokens = new ArrayList<>();
        for (JSONObject info : pushTokensByUser.getOrDefault(userId, new ArrayList<>())) {
            tokens.add(info.optString("token"));
        }
        return tokens;
    }

    /** The code last sent to the e-mail or phone and not yet used, or null. */
    public synchronized String codeSentTo(String target) {
        return codesSent.get(target.toLowerCase(Locale.ROOT));
    }

    /** Registers a device to its owner and returns its device id. */
    public synchronized long addDevice(long ownerId, String serialNumber, String deviceName) {
        Device device = new Device(nextDeviceId++, serialNumber, deviceName, accountsById.get(ownerId));
        devices.add(device);
        if (relay != null) {
            relay.addCamera(serialNumber, device.relayKey);
        }
        return device.id;
    }

    /** The relay that the devices' cameras reach the app through; live info names it from now on. */
    public synchronized void useRelay(CameraRelay relay) {
        this.relay = relay;
        for (Device device : devices) {
            relay.addCamera(device.serialNumber, device.relayKey);
        }
    }

    /** A camera that has joined the Wi-Fi registers itself with the key it made from the Wi-Fi it joined. */
    public synchronized void cameraOnline(String serialNumber, String key) {
        camerasOnline.put(serialNumber, key);
    }

    /** A bound device that has joined a Wi-Fi reports itself online on it. */
    public synchronized void deviceJoinedWiFi(String serialNumber, String ssid) {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                device.online = true;
                device.wifiSSID = ssid;
            }
        }
    }

    /** Links the AddX cloud at the endpoint given: its tokens and devices go to this server's users. */
    public synchronized void linkAddx(AddxCloudServer addx, String endpoint) {
        this.addx = addx;
        this.addxEndpoint = endpoint;
    }

    /** A device goes off its network (unplugged, out of its Wi-Fi's reach): it is listed offline. */
    public synchronized void deviceOffline(String serialNumber) {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                device.online = false;
            }
        }
    }

    /** Lets another user see a device. */
    public synchronized void shareDevice(long deviceId, long userId) {
        for (Device device : devices) {
            if (device.id == deviceId) {
                device.sharings.add(new Sharing(nextSharingId++, accountsById.get(userId)));
            }
        }
    }

    /**
     * Keeps the function settings that a device reports (motion, sensitivity, time, ...): each key
     * given replaces the one the device reported before.
     */
    public synchronized void reportFunctionSetting(long deviceId, JSONObject functionSetting) {
        JSONObject kept = deviceById(deviceId).functionSetting;
        for (Iterator<String> keys = functionSetting.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                kept.put(key, functionSetting.get(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Keeps the firmware that a device reports it runs, and the newest firmware the server offers it. */
    public synchronized void reportFirmware(long deviceId, String currentFirmware, String newestFirmware) {
        Device device = deviceById(deviceId);
        device.currentFirmware = currentFirmware;
        device.newestFirmware = newestFirmware;
    }

    /** Connects the AWS IoT stand-in, whose credentials /v1/sts/client hands out. */
    public synchronized void useIot(AwsIotServer iot) {
        this.iot = iot;
    }

    /**
     * Moves a device onto AWS IoT (useIot first): the device list names its IoT endpoint, its settings go
     * through its shadow, and its owner is told of the shadow's changes.
     */
    public synchronized void putOnIot(long deviceId) {
        Device device = deviceById(deviceId);
        device.iotEndpoint = AwsIotServer.ENDPOINT;
        try {
            // As a device on IoT does, it reports the firmware it runs in its shadow.
            iot.report(device.serialNumber, new JSONObject().put("romVersion", device.currentFirmware));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        iot.devices().watch(device.serialNumber, device.owner.userName);
    }

    /** Keeps an event that a device reports: its time, event type, picture key and description. */
    public synchronized void addEvent(String serialNumber, long alertTime, int type, String pic, String description) throws JSONException {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                device.events.add(new JSONObject().put("alertTime", alertTime).put("type", type).put("pic", pic)
                        .put("description", description));
            }
        }
    }

    /** Keeps a file of a device's continuous recording that starts at the time given, named like the camera names it. */
    public synchronized void addRecording(String serialNumber, long timestamp, String fileName, byte[] content) {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                device.recordings.add(new Recording(timestamp, device.owner.userName + "/" + serialNumber + "/" + timestamp + "_" + fileName, content));
            }
        }
    }

    /** Keeps the abilities a device reports (its capability sets as JSON, e.g. {"CN2":131072}). */
    public synchronized void reportAbility(long deviceId, String ability) {
        deviceById(deviceId).ability = ability;
    }

    /**
     * Records a device's service of a group (ECloudServiceGroup code) as the billing keeps it:
     * paid until expireTime (ms), renewed automatically on payCard at priceToPay (cents) when a
     * card is given.
     */
    public synchronized void addService(long deviceId, int serviceGroup, long expireTime, String payCard, int priceToPay) {
        try {
            deviceById(deviceId).servicesByGroup.put(serviceGroup, new JSONObject().put("ableToTrial", false).put("underTrial", false)
                    .put("expireTime", expireTime).put("autoChargeOn", payCard != null).put("payCard", payCard)
                    .put("nextChargeTime", payCard != null ? expireTime : 0).put("priceToPay", priceToPay));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records an order that a user paid by card (Stripe) for a device's plan type (SERVICE_TYPE
     * value) of a service group, as the billing keeps it.
     */
    public synchronized void addOrder(long userId, String serialNumber, int serviceGroup, int serviceType, String cardNumber, int amount) {
        try {
            ordersByUser.computeIfAbsent(userId, id -> new ArrayList<>()).add(new JSONObject()
                    .put("orderID", UUID.randomUUID().toString()).put("serialNumber", serialNumber).put("serviceGroup", serviceGroup)
                    .put("serviceType", serviceType).put("payStatus", 1 /* paid */).put("amount", amount).put("currency", 1 /* USD */)
                    .put("payMethod", "STRIPE").put("cardNumber", cardNumber).put("timeStamp", System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes the newest client version (vcode, vname, note, url, level) that clients are offered. */
    public synchronized void publishClientVersion(JSONObject version) {
        clientVersion = version;
    }

    /** Adds a plan to the server's price list (prices in cents of the currency code). */
    public synchronized void addServicePrice(int serviceType, int currency, int price, int discountPrice, boolean ableToAutoCharge) {
        try {
            servicePrices.add(new JSONObject().put("serviceType", serviceType).put("currency", currency).put("price", price)
                    .put("discountPrice", discountPrice).put("ableToAutoCharge", ableToAutoCharge));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a card on a user's file, as the card form's token call does. */
    public synchronized void addBankCard(long userId, String cardNumber, String brand) {
        try {
            cardsByUser.computeIfAbsent(userId, id -> new JSONArray()).put(new JSONObject().put("cardNumber", cardNumber).put("brand", brand));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String route = request.getMethod() + " " + url.encodedPath();
        try {
            if (route.matches("PUT /v1/user/\\d+/password")) {
                return updatePassword(request, url);
            }
            if (route.matches("PUT /v1/user/\\d+/v2")) {
                return updateUser(request, url);
            }
            Matcher call;
            if ((call = PRICE_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return servicePrices(request, url, Long.parseLong(call.group(1)));
            }
            if ("GET /v1/device/open/v2".equals(route)) {
                return withCallerDevice(request, url.queryParameter("serialNumber"), (caller, device) -> openInfo(url, device));
            }
            if ((call = LIVEINFO_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return liveInfo(request, url, Long.parseLong(call.group(1)));
            }
            if ((call = ORDERS_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return orders(request, url, Long.parseLong(call.group(1)));
            }
            if ((call = SERVICE_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return service(request, url, Long.parseLong(call.group(1)));
            }
            if ((call = AUTO_CHARGE_CALL.matcher(url.encodedPath())).matches() && "DELETE".equals(request.getMethod())) {
                return stopAutoCharge(request, Long.parseLong(call.group(1)));
            }
            if ((call = TIMEZONE_CALL.matcher(url.encodedPath())).matches()) {
                return withCallerDevice(request, call.group(1), (caller, device) -> timeZone(request, caller, device));
            }
            if ((call = DEVICE_CALL.matcher(url.encodedPath())).matches()) {
                return deviceCall(request, url, Long.parseLong(call.group(1)), call.group(2) != null);
            }
            if ((call = SHARING_CALL.matcher(url.encodedPath())).matches()) {
                return sharingCall(request, Long.parseLong(call.group(1)));
            }
            if ((call = EVENTS_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return withCallerDevice(request, call.group(1), (caller, device) -> events(url, device));
            }
            if ((call = EVENT_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                long alertTime = Long.parseLong(call.group(2));
                return withCallerDevice(request, call.group(1), (caller, device) -> event(device, alertTime));
            }
            if ((call = ALARM_EVENTS_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                String alarmId = call.group(2);
                return withCallerDevice(request, call.group(1), (caller, device) -> alarmEvents(url, device, alarmId));
            }
            if ((call = SIMPLE_EVENTS_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return withCallerDevice(request, call.group(1), (caller, device) -> simpleEvents(url, device));
            }
            if ((call = RECORDING_FILE.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return recordingFile(call.group(1));
            }
            if ((call = SETTINGS_CALL.matcher(url.encodedPath())).matches() && addxDeviceIds.containsKey(call.group(1))) {
                return addxSettings(request, call.group(1));
            }
            if ((call = SETTINGS_CALL.matcher(url.encodedPath())).matches()) {
                return withCallerDevice(request, call.group(1), (caller, device) -> settings(request, device));
            }
            if ((call = MAC_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return withCallerDevice(request, call.group(1), (caller, device) -> json(new JSONObject()
                        .put("serialNumber", device.serialNumber).put("wifiMac", device.mac(0)).put("ethMac", device.mac(1))));
            }
            if ((call = SERVICES_CALL.matcher(url.encodedPath())).matches() && "GET".equals(request.getMethod())) {
                return withCallerDevice(request, call.group(1), (caller, device) -> json(device.services));
            }
            if ((call = SCHEDULE_CALL.matcher(url.encodedPath())).matches()) {
                return withCallerDevice(request, call.group(1), (caller, device) -> schedules(request, url, caller, device));
            }
            if ((call = INSTRUCTION_CALL.matcher(url.encodedPath())).matches()) {
                return withCallerDevice(request, call.group(1), (caller, device) -> expressInstruction(request, caller, device));
            }
            if ("GET /services".equals(route)) {
                Object caller = authenticate(request);
                return caller instanceof MockResponse ? (MockResponse) caller
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(cloudServices.toString());
            }
            switch (route) {
                case "GET /v1/users/used-service/full_record":
                    return usedFullRecord(request);
                case "GET /cvrList":
                    return withCallerDevice(request, url.queryParameter("serialnumber"), (caller, device) -> recordings(url, device));
                case "GET /v1/client/version":
                    return json(new JSONObject().put("clientVersion", clientVersion));
                case "GET /v1/bankcard":
                    return bankCards(request);
                case "DELETE /v1/bankcard":
                    return removeBankCard(request);
                case "POST /v1/bankcard":
                    return putBankCard(request);
                case "POST /v1/maketransaction/v2":
                    return makeTransaction(request);
                case "POST /v1/device/0/v2":
                    return bindDevice(request, url);
                case "POST /v1/sharings":
                    return share(request);
                case "POST /v1/users/login/v2":
                case "POST /users/login":
                    return login(request, url);
                case "POST /users/send-code":
                    return sendCode(url);
                case "GET /v1/sso/code":
                    return ssoCode(request);
                case "GET /v1/sso/token":
                    return ssoToken(url);
                case "POST /users/identify":
                    return identify(request);
                case "GET /users/account":
                case "PUT /users/account":
                    return account(request);
                case "GET /addx/token":
                    return addxToken(request);
                case "GET /v1/member":
                    return member(request);
                case "POST /v1/thirdpartyauth/wechat":
                case "POST /v1/thirdpartyauth/facebook":
                    return thirdPartyAuth(request, url);
                case "GET /v1/voicemessages":
                case "GET /v1/activity":
                    return published(request, route.endsWith("activity") ? "activities" : "voiceMessages");
                case "POST /v1/users/v4":
                    return register(request);
                case "POST /v1/user/passreset":
                    return passwordReset(request);
                case "POST /v1/auth/refreshtoken":
                    return refreshToken(request);
                case "GET /v1/devices/v3":
                    return devices(request, url);
                case "GET /v1/sts/client":
                    return stsCredentials(request);
                case "POST /v1/users/logout":
                    return logout(request);
                case "POST /v1/users/pushendpoint":
                    return registerPushToken(request);
                case "DELETE /v1/users/pns":
                    return removePushTokens(request);
                case "POST /v1/client/feedbacks":
                    return feedback(request);
                case "POST /v1/configuration/v2":
                    return configuration(request);
                default:
                    return error(404, ERR_INVALID_PARAM, "No such call: " + route);
            }
        } catch (JSONException e) {
            return error(400, ERR_INVALID_PARAM, "Bad request body: " + e.getMessage());
        }
    }

    /** The device's owner renames, sets up or removes it; a guest may only remove it from its list. */
    private MockResponse deviceCall(RecordedRequest request, HttpUrl url, long deviceId, boolean function) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        Device device = deviceById(deviceId);
        if (device == null || !device.visibleTo(account)) {
            return error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist");
        }
        boolean owner = device.owner.id == account.id;
        String method = request.getMethod();
        if ("DELETE".equals(method) && !function) {
            if ("shared".equals(url.queryParameter("type"))) {
                device.sharings.removeIf(sharing -> sharing.to.id == account.id);
            } else if (owner) {
                devices.remove(device);
            } else {
                return error(403, ERR_NO_PERMISSION, "Only the owner can remove the device");
            }
            return new MockResponse().setResponseCode(204);
        }
        if (function && "GET".equals(method)) {
            return json(new JSONObject().put("functionSetting", device.functionSetting));
        }
        if (!owner) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can change the device");
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        if (function && "PUT".equals(method)) {
            device.functionSetting = body.getJSONObject("functionSetting");
        } else if ("PUT".equals(method)) {
            device.name = body.getString("name");
        } else {
            return error(404, ERR_INVALID_PARAM, "No such call: " + method + " " + url.encodedPath());
        }
        return new MockResponse().setResponseCode(204);
    }

    /** The device's service of the group asked for; none recorded is no plan and no trial. */
    private MockResponse service(RecordedRequest request, HttpUrl url, long deviceId) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Device device = deviceById(deviceId);
        if (device == null || !device.visibleTo((Account) caller)) {
            return error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist");
        }
        JSONObject service = device.servicesByGroup.get((int) parseLong(url.queryParameter("serviceGroup")));
        return json(service != null ? service : new JSONObject().put("ableToTrial", false).put("underTrial", false).put("expireTime", 0));
    }

    /** The caller's own orders, of the device (serialnumber) and service group asked for, if asked. */
    private MockResponse orders(RecordedRequest request, HttpUrl url, long userId) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        if (((Account) caller).id != userId) {
            return error(403, ERR_NO_PERMISSION, "Not the caller's orders");
        }
        String serialNumber = url.queryParameter("serialnumber");
        String group = url.queryParameter("serviceGroup");
        JSONArray list = new JSONArray();
        for (JSONObject order : ordersByUser.getOrDefault(userId, new ArrayList<>())) {
            if ((serialNumber == null || serialNumber.equals(order.getString("serialNumber")))
                    && (group == null || group.equals(String.valueOf(order.getInt("serviceGroup"))))) {
                list.put(order);
            }
        }
        return json(new JSONObject().put("orderList", list));
    }

    /** The device's owner stops the automatic renewal of the device's service of the group sent. */
    private MockResponse stopAutoCharge(RecordedRequest request, long deviceId) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Device device = deviceById(deviceId);
        if (device == null || device.owner.id != ((Account) caller).id) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can change the device's service");
        }
        JSONObject service = device.servicesByGroup.get(new JSONObject(request.getBody().readUtf8()).optInt("serviceGroup"));
        if (service == null) {
            return error(404, ERR_INVALID_PARAM, "The device has no such service");
        }
        service.put("autoChargeOn", false).put("nextChargeTime", 0);
        return new MockResponse().setResponseCode(204);
    }

    /** The user binds an online camera under the name sent, if the key sent is the camera's own. */
    private MockResponse bindDevice(RecordedRequest request, HttpUrl url) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        String serialNumber = body.optString("serialNumber");
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                return device.owner.id == account.id
                        ? error(400, ERR_DEVICE_ALREADY_REG_TO_THIS_USER, "Device is already bound to this user")
                        : error(400, ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER, "Device is bound to another user");
            }
        }
        String key = camerasOnline.get(serialNumber);
        if (key == null) {
            return error(400, ERR_DEVICE_NOT_ONLINE, "Device is not online");
        }
        if (!key.equalsIgnoreCase(body.optString("key"))) {
            return error(403, ERR_DEVICE_USER_NOT_MATCH, "Device key does not match");
        }
        camerasOnline.remove(serialNumber);
        Device device = new Device(nextDeviceId++, serialNumber, body.getString("name"), account);
        devices.add(device);
        return json(device.toJson(baseUrl(url)));
    }

    /** The owner shares a device with another account, named by its user name. */
    private MockResponse share(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        Device device = deviceById(body.optLong("deviceid"));
        if (device == null || device.owner.id != ((Account) caller).id) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can share the device");
        }
        Account guest = accountsByName.get(body.optString("username").toLowerCase(Locale.ROOT));
        if (guest == null) {
            return error(404, ERR_USER_NOT_EXISTS, "User does not exist");
        }
        Sharing sharing = new Sharing(nextSharingId++, guest);
        device.sharings.add(sharing);
        return json(new JSONObject().put("sharingID", sharing.id));
    }

    /** The owner lists a device's sharings (by device id), switches or removes one (by sharing id). */
    private MockResponse sharingCall(RecordedRequest request, long id) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        if ("GET".equals(request.getMethod())) {
            Device device = deviceById(id);
            if (device == null || device.owner.id != account.id) {
                return error(403, ERR_NO_PERMISSION, "Only the owner can list the sharings");
            }
            JSONArray list = new JSONArray();
            for (Sharing sharing : device.sharings) {
                list.put(sharing.toJson(device.id));
            }
            return json(new JSONObject().put("sharings", list));
        }
        for (Device device : devices) {
            for (Sharing sharing : device.sharings) {
                if (sharing.id == id && device.owner.id == account.id) {
                    if ("DELETE".equals(request.getMethod())) {
                        device.sharings.remove(sharing);
                    } else {
                        sharing.enable = new JSONObject(request.getBody().readUtf8()).optBoolean("enable", sharing.enable);
                    }
                    return new MockResponse().setResponseCode(204);
                }
            }
        }
        return error(404, ERR_INVALID_PARAM, "No such sharing: " + id);
    }

    /** A device's events before endTime (none given or 0: no bound) and from startTime, newest first, at most limit of them. */
    private MockResponse events(HttpUrl url, Device device) throws JSONException {
        long start = parseLong(url.queryParameter("startTime"));
        long end = parseLong(url.queryParameter("endTime")) <= 0 ? Long.MAX_VALUE : parseLong(url.queryParameter("endTime"));
        long limit = url.queryParameter("limit") == null ? Long.MAX_VALUE : parseLong(url.queryParameter("limit"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : device.events) {
            long time = event.getLong("alertTime");
            if (time >= start && time < end) {
                found.add(event);
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("alertTime"), a.optLong("alertTime")));
        return json(new JSONObject().put("events", new JSONArray(found.subList(0, (int) Math.min(limit, found.size())))));
    }

    /** The device's event at the alert time given (its detail). */
    private MockResponse event(Device device, long alertTime) throws JSONException {
        for (JSONObject event : device.events) {
            if (event.getLong("alertTime") == alertTime) {
                return json(event);
            }
        }
        return error(404, ERR_INVALID_PARAM, "No event at " + alertTime);
    }

    /**
     * The pictures of one alarm: the device's events whose description names the alarm's id, newest
     * first, at most limit of them before the time startKey gives; startKey then names the last one
     * given while more are left.
     */
    private MockResponse alarmEvents(HttpUrl url, Device device, String alarmId) throws JSONException {
        long before = url.queryParameter("startKey") == null ? Long.MAX_VALUE : parseLong(url.queryParameter("startKey"));
        long limit = url.queryParameter("limit") == null ? Long.MAX_VALUE : parseLong(url.queryParameter("limit"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : device.events) {
            String description = event.optString("description", "{}");
            if (alarmId.equals(new JSONObject(description.isEmpty() ? "{}" : description).optString("alarmID"))
                    && event.getLong("alertTime") < before) {
                found.add(new JSONObject().put("pic", event.getString("pic")).put("alertTime", event.getLong("alertTime")));
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("alertTime"), a.optLong("alertTime")));
        List<JSONObject> page = found.subList(0, (int) Math.min(limit, found.size()));
        JSONObject answer = new JSONObject().put("events", new JSONArray(page));
        if (page.size() < found.size()) {
            answer.put("startKey", String.valueOf(page.get(page.size() - 1).getLong("alertTime")));
        }
        return json(answer);
    }

    /** The device as the server knows it now, for those who can see it. */
    private MockResponse liveInfo(RecordedRequest request, HttpUrl url, long deviceId) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Device device = deviceById(deviceId);
        if (device == null || !device.visibleTo((Account) caller)) {
            return error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist");
        }
        // In the form of the client's device node: id, serial number, name, firmware, endpoint.
        JSONObject node = new JSONObject().put("DID", device.id).put("DSN", device.serialNumber).put("DN", device.name)
                .put("CF", device.currentFirmware).put("NF", device.newestFirmware).put("WE", baseUrl(url))
                .put("OE", device.online).put("WD", device.wifiSSID);
        if (relay != null) {
            node.put("SA", relay.ticketServerAddress()).put("KEY", device.relayKey);
        }
        return json(new JSONObject().put("deviceNode", node));
    }

    /** Whether a device the caller can see is online, and the endpoint and region that serve it. */
    private MockResponse openInfo(HttpUrl url, Device device) throws JSONException {
        return json(new JSONObject().put("online", device.online).put("localWebEndpoint", baseUrl(url)).put("region", "local"));
    }

    /** Returns the device's time zone to those who can see it, or keeps the one its owner sends. */
    private MockResponse timeZone(RecordedRequest request, Account caller, Device device) throws JSONException {
        if ("GET".equals(request.getMethod())) {
            return json(device.timeZone);
        }
        if (device.owner.id != caller.id) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can change the device");
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        device.timeZone = new JSONObject().put("timezone", body.getInt("timezone"))
                .put("timezoneName", body.optString("timezoneName")).put("summerTime", body.optBoolean("summerTime"));
        return new MockResponse().setResponseCode(204);
    }

    /** The device's events from startTime and before endTime, oldest first, in short form: type and time. */
    private MockResponse simpleEvents(HttpUrl url, Device device) throws JSONException {
        long start = parseLong(url.queryParameter("startTime"));
        long end = parseLong(url.queryParameter("endTime"));
        long limit = parseLong(url.queryParameter("limit"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : device.events) {
            long time = event.getLong("alertTime");
            if (time >= start && time < end && found.size() < limit) {
                found.add(new JSONObject().put("type", event.getInt("type")).put("alertTime", time));
            }
        }
        found.sort((a, b) -> Long.compare(a.optLong("alertTime"), b.optLong("alertTime")));
        return json(new JSONObject().put("events", new JSONArray(found)));
    }

    /**
     * The files of a device's continuous recording that start from startTime to endTime, oldest first,
     * at most limit of them; nextKey names the first file left out, which startKey asks for.
     */
    private MockResponse recordings(HttpUrl url, Device device) throws JSONException {
        long start = url.queryParameter("startTime") == null ? 0 : parseLong(url.queryParameter("startTime"));
        long end = url.queryParameter("endTime") == null ? Long.MAX_VALUE : parseLong(url.queryParameter("endTime"));
        long limit = url.queryParameter("limit") == null ? Long.MAX_VALUE : parseLong(url.queryParameter("limit"));
        String startKey = url.queryParameter("startKey");
        List<Recording> found = new ArrayList<>();
        for (Recording recording : device.recordings) {
            if (recording.timestamp >= start && recording.timestamp <= end) {
                found.add(recording);
            }
        }
        found.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        int first = 0;
        while (startKey != null && first < found.size() && !found.get(first).key.equals(startKey)) {
            first++;
        }
        JSONArray list = new JSONArray();
        JSONObject reply = new JSONObject();
        for (int i = first; i < found.size(); i++) {
            Recording recording = found.get(i);
            if (list.length() == limit) {
                reply.put("nextKey", recording.key);
                break;
            }
            list.put(new JSONObject().put("url", "s3://recordings/" + recording.key)
                    .put("signedUrl", baseUrl(url) + "/recordings/" + recording.key)
                    .put("size", recording.content.length).put("timestamp", recording.timestamp));
        }
        return json(reply.put("videoList", list));
    }

    /** Whether one of the caller's own devices has recorded to the cloud. */
    private MockResponse usedFullRecord(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        boolean used = false;
        for (Device device : devices) {
            used |= device.owner.id == ((Account) caller).id && !device.recordings.isEmpty();
        }
        return json(new JSONObject().put("result", used));
    }

    /** A recording's bytes, at the address that the listing signed. */
    private MockResponse recordingFile(String key) {
        for (Device device : devices) {
            for (Recording recording : device.recordings) {
                if (recording.key.equals(key)) {
                    return new MockResponse().setResponseCode(200).setBody(new okio.Buffer().write(recording.content));
                }
            }
        }
        return error(404, ERR_INVALID_PARAM, "No such recording: " + key);
    }

    /** Returns the device's settings, or keeps each group of them that is sent, field by field. */
    private MockResponse settings(RecordedRequest request, Device device) throws JSONException {
        if ("GET".equals(request.getMethod())) {
            return json(device.settings);
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        for (Iterator<String> parts = body.keys(); parts.hasNext(); ) {
            String part = parts.next();
            JSONObject groups = body.optJSONObject(part);
            if (groups == null) {
                continue;
            }
            JSONObject kept = device.settings.optJSONObject(part);
            if (kept == null) {
                device.settings.put(part, kept = new JSONObject());
            }
            for (Iterator<String> names = groups.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject sent = groups.optJSONObject(name);
                JSONObject keptGroup = kept.optJSONObject(name);
                if (sent != null && keptGroup != null) {
                    // A group's fields that are sent replace the kept ones; the others stay.
                    for (Iterator<String> fields = sent.keys(); fields.hasNext(); ) {
                        String field = fields.next();
                        keptGroup.put(field, sent.get(field));
                    }
                } else if (!groups.isNull(name)) {
                    kept.put(name, groups.get(name));
                }
            }
        }
        return new MockResponse().setResponseCode(204);
    }

    /** A route's answer about a device that the signed-in caller sees. */
    private interface DeviceRoute {
        MockResponse answer(Account caller, Device device) throws JSONException;
    }

    /** The route's answer for the device of the serial number that the signed-in caller sees, if there is one. */
    private MockResponse withCallerDevice(RecordedRequest request, String serialNumber, DeviceRoute route) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Device device = visibleDevice((Account) caller, serialNumber);
        return device == null ? error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist") : route.answer((Account) caller, device);
    }

    /** The device of the serial number that the account sees, or null. */
    private Device visibleDevice(Account account, String serialNumber) {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber) && device.visibleTo(account)) {
                return device;
            }
        }
        return null;
    }

    /**
     * The owner creates a schedule (it gets an id and a door code), lists them oldest first from
     * startKey (the next one's index) up to limit, or changes the status of the one with the name
     * and times sent.
     */
    private MockResponse schedules(RecordedRequest request, HttpUrl url, Account caller, Device device) throws JSONException {
        if ("GET".equals(request.getMethod())) {
            int from = (int) Math.max(0, parseLong(url.queryParameter("startKey")));
            int limit = url.queryParameter("limit") == null ? Integer.MAX_VALUE : (int) parseLong(url.queryParameter("limit"));
            int to = (int) Math.min((long) from + limit, device.schedules.size());
            JSONObject page = new JSONObject().put("schedules", new JSONArray(device.schedules.subList(Math.min(from, to), to)));
            return json(to < device.schedules.size() ? page.put("startKey", String.valueOf(to)) : page);
        }
        if (device.owner.id != caller.id) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can change the schedules");
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        if ("POST".equals(request.getMethod())) {
            long id = nextScheduleId++;
            String code = String.format(Locale.ROOT, "%06d", (id * 7919) % 1000000);
            device.schedules.add(new JSONObject().put("id", id).put("code", code).put("name", body.getString("name"))
                    .put("startTime", body.getLong("startTime")).put("endTime", body.getLong("endTime"))
                    .put("status", 0).put("createdAt", System.currentTimeMillis()));
            return json(new JSONObject().put("id", id).put("code", code));
        }
        for (JSONObject schedule : device.schedules) {
            if (schedule.getString("name").equals(body.optString("name")) && schedule.getLong("startTime") == body.optLong("startTime")
                    && schedule.getLong("endTime") == body.optLong("endTime")) {
                schedule.put("status", body.optInt("status"));
                return new MockResponse().setResponseCode(204);
            }
        }
        return error(404, ERR_INVALID_PARAM, "No such schedule");
    }

    /** Keeps the express instruction that the owner sends for a device, and returns the one kept. */
    private MockResponse expressInstruction(RecordedRequest request, Account caller, Device device) throws JSONException {
        if ("GET".equals(request.getMethod())) {
            return json(new JSONObject().put("instruction", device.expressInstruction));
        }
        if (device.owner.id != caller.id) {
            return error(403, ERR_NO_PERMISSION, "Only the owner can change the device");
        }
        device.expressInstruction = new JSONObject(request.getBody().readUtf8()).getString("instruction");
        return new MockResponse().setResponseCode(204);
    }

    /** The open-door schedules of a device, as the owner created them. */
    public synchronized List<JSONObject> schedules(String serialNumber) {
        for (Device device : devices) {
            if (device.serialNumber.equals(serialNumber)) {
                return new ArrayList<>(device.schedules);
            }
        }
        return new ArrayList<>();
    }

    private Device deviceById(long deviceId) {
        for (Device device : devices) {
            if (device.id == deviceId) {
                return device;
            }
        }
        return null;
    }

    /** The client sends the password's MD5 digest, or the password itself when set to plain text. */
    private MockResponse login(RecordedRequest request, HttpUrl url) throws JSONException {
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        Account account = accountsByName.get(body.optString("username").toLowerCase(Locale.ROOT));
        if (account == null) {
            return error(404, ERR_USER_NOT_EXISTS, "User does not exist");
        }
        String password = body.optString("password");
        String code = body.optString("code");
        if (!code.isEmpty()) {
            if (!useCode(account.userName, code)) {
                return error(401, INVALID_VERIFICATION_CODE, "Invalid verification code");
            }
        } else if (!account.passwordMd5.equalsIgnoreCase(password) && !account.passwordMd5.equals(md5(password))) {
            return error(401, ERR_PASSWORD_NOT_MATCH, "Password does not match");
        }
        account.issueTokens();
        JSONObject reply = new JSONObject()
                .put("userID", account.id)
                .put("userName", account.userName)
                .put("nickName", account.nickName)
                .put("region", "local")
                .put("localWebEndpoint", baseUrl(url))
                .put("localEndpoint", baseUrl(url))
                .put("token", account.token)
                .put("refreshToken", account.refreshToken);
        return json(reply);
    }

    /**
     * Sends a code: to sign in or to identify, to an account's e-mail or phone; to bind, to an
     * e-mail or phone that no account holds.
     */
    private MockResponse sendCode(HttpUrl url) {
        String target = String.valueOf(url.queryParameter("target")).toLowerCase(Locale.ROOT);
        boolean held = accountByContact(target) != null;
        if ("bind".equals(url.queryParameter("action")) == held) {
            return held ? error(409, ERR_EMAIL_ALREADY_EXISTS, "Already in use") : error(404, ERR_USER_NOT_EXISTS, "User does not exist");
        }
        codesSent.put(target, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        return new MockResponse().setResponseCode(204);
    }

    private Account accountByContact(String contact) {
        for (Account account : accountsByName.values()) {
            if (contact.equals(account.email) || contact.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    /** Takes the code sent to the contact, once; false when it is not the code sent there. */
    private boolean useCode(String contact, String code) {
        if (contact == null || code.isEmpty() || !code.equals(codesSent.get(contact.toLowerCase(Locale.ROOT)))) {
            return false;
        }
        codesSent.remove(contact.toLowerCase(Locale.ROOT));
        return true;
    }

    private MockResponse ssoCode(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        String code = UUID.randomUUID().toString();
        ssoCodes.put(code, (Account) caller);
        return json(new JSONObject().put("code", code));
    }

    private MockResponse ssoToken(HttpUrl url) throws JSONException {
        Account account = ssoCodes.remove(String.valueOf(url.queryParameter("code")));
        if (account == null) {
            return error(401, INVALID_VERIFICATION_CODE, "Invalid code");
        }
        account.issueTokens();
        return json(new JSONObject().put("userID", account.id).put("username", account.userName).put("token", account.token)
                .put("localEndpoint", baseUrl(url)));
    }

    /** The signed-in user identifies with the code sent to the account's e-mail or phone. */
    private MockResponse identify(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        String code = new JSONObject(request.getBody().readUtf8()).optString("code");
        if (!useCode(account.email, code) && !useCode(account.phone, code)) {
            return error(401, INVALID_VERIFICATION_CODE, "Invalid verification code");
        }
        account.identifiedUntil = System.currentTimeMillis() + 10 * 60 * 1000L;
        return json(new JSONObject().put("exist", true).put("expireAt", account.identifiedUntil));
    }

    /** The signed-in user's account; a new password once identified, a new e-mail or phone with the code sent to it. */
    private MockResponse account(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        if ("PUT".equals(request.getMethod())) {
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            String password = body.isNull("password") ? "" : body.getString("password");
            String email = body.isNull("email") ? null : body.getString("email");
            String phone = body.isNull("phone") ? null : body.getString("phone");
            if (!password.isEmpty() && account.identifiedUntil < System.currentTimeMillis()) {
                return error(403, ERR_NO_PERMISSION, "Identify first");
            }
            if ((email != null || phone != null) && !useCode(email != null ? email : phone, body.optString("code"))) {
                return error(401, INVALID_VERIFICATION_CODE, "Invalid verification code");
            }
            if (!password.isEmpty()) {
                account.passwordMd5 = password.toLowerCase(Locale.ROOT);
            }
            account.email = email != null ? email.toLowerCase(Locale.ROOT) : account.email;
            account.phone = phone != null ? phone : account.phone;
            return new MockResponse().setResponseCode(204);
        }
        return json(new JSONObject().put("id", account.id).put("emailUnique", account.email).put("memberName", account.userName)
                .put("nickName", account.nickName).put("phone", account.phone));
    }

    /** The signed-in user's member info; the stand-in keeps no e-mail check, so the e-mail counts as verified (state 2). */
    private MockResponse member(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        return json(new JSONObject().put("memberInfo", new JSONObject().put("memberName", account.userName)
                .put("nickname", account.nickName).put("email", account.email).put("emailState", 2)
                .put("phone", account.phone).put("icon", account.icon).put("isCommonPass", false)));
    }

    /** The signed-in user changes the nick name, icon or password (its MD5 digest); a field sent as null stays. */
    private MockResponse updateUser(RecordedRequest request, HttpUrl url) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        if (account.id != parseLong(url.pathSegments().get(2))) {
            return error(403, ERR_INVALID_PARAM, "Not the caller's account");
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        account.nickName = body.isNull("nickname") ? account.nickName : body.getString("nickname");
        account.icon = body.isNull("icon") ? account.icon : body.getString("icon");
        account.passwordMd5 = body.isNull("pass") ? account.passwordMd5 : body.getString("pass").toLowerCase(Locale.ROOT);
        return new MockResponse().setResponseCode(204);
    }

    /**
     * Trades a code (WeChat) or access token (Facebook) that the sign-in service handed out, once,
     * for a session of the account kept for the service's user. The client signs the code with its
     * ids and the request time.
     */
    private MockResponse thirdPartyAuth(RecordedRequest request, HttpUrl url) throws JSONException {
        String platform = url.pathSegments().get(2);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        String code = body.optString(platform.equals("wechat") ? "code" : "token");
        String expected = thirdPartySignature(code, request.getHeader("x-nvs-ucid"), request.getHeader("x-nvs-udid"),
                parseLong(request.getHeader("x-nvs-time")));
        if (!expected.equals(body.optString("signature"))) {
            return error(401, ERR_USER_SIGNATURE_INVALID, "Signature is invalid");
        }
        String serviceUserId = thirdPartyCodes.remove(platform + ":" + code);
        if (serviceUserId == null) {
            return error(401, INVALID_VERIFICATION_CODE, "Invalid code");
        }
        String userName = platform + "-" + serviceUserId;
        Account account = accountsByName.get(userName);
        if (account == null) {
            account = accountsById.get(putAccount(userName, md5(UUID.randomUUID().toString()), serviceUserId));
        }
        account.issueTokens();
        return json(new JSONObject().put("userID", account.id).put("userName", account.userName)
                .put("nickName", account.nickName).put("region", "local").put("localEndpoint", baseUrl(url))
                .put("token", account.token).put("refreshToken", account.refreshToken));
    }

    /** What the operators publish to signed-in users (voice messages, promotions): none here. */
    private MockResponse published(RecordedRequest request, String name) throws JSONException {
        Object caller = authenticate(request);
        return caller instanceof MockResponse ? (MockResponse) caller : json(new JSONObject().put(name, new JSONArray()));
    }

    /** Sign-up under an e-mail; the password comes as its MD5 digest, or as itself when set to plain text. */
    private MockResponse register(RecordedRequest request) throws JSONException {
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        String email = body.optString("email").toLowerCase(Locale.ROOT);
        String password = body.optString("password");
        if (email.isEmpty() || password.isEmpty()) {
            return error(400, ERR_INVALID_PARAM, "E-mail and password are required");
        }
        if (accountsByName.containsKey(email)) {
            return error(409, ERR_EMAIL_ALREADY_EXISTS, "E-mail is already in use");
        }
        String digest = password.matches("[0-9a-fA-F]{32}") ? password.toLowerCase(Locale.ROOT) : md5(password);
        return json(new JSONObject().put("userID", putAccount(email, digest, email)));
    }

    /** Mails a password reset to the account of the user name (or e-mail) sent. */
    private MockResponse passwordReset(RecordedRequest request) throws JSONException {
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        Account account = accountsByName.get(body.optString("username").toLowerCase(Locale.ROOT));
        if (account == null) {
            return error(404, ERR_USER_NOT_EXISTS, "User does not exist");
        }
        resetMails.add(account.userName);
        resetLinks.add(account);
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse refreshToken(RecordedRequest request) throws JSONException {
        Account account = accountsById.get(parseLong(request.getHeader("x-nvs-userid")));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        if (account == null || account.refreshToken == null) {
            return error(401, ERR_USER_HAS_NEVER_LOGIN, "User has never logged in");
        }
        if (!account.refreshToken.equals(body.optString("refreshToken"))) {
            return error(401, ERR_REFRESH_TOKEN_NOT_MATCH, "Refresh Token Does Not Match");
        }
        account.issueTokens();
        return json(new JSONObject().put("token", account.token).put("refreshToken", account.refreshToken));
    }

    /** type=owned lists the user's own devices, shared those shared with the user, all both. */
    private MockResponse devices(RecordedRequest request, HttpUrl url) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        String type = url.queryParameter("type");
        boolean owned = "owned".equals(type) || "all".equals(type);
        boolean shared = "shared".equals(type) || "all".equals(type);
        if (!owned && !shared) {
            return error(400, ERR_INVALID_PARAM, "Unknown device list type: " + type);
        }
        JSONArray list = new JSONArray();
        for (Device device : devices) {
            boolean own = device.owner.id == account.id;
            if ((owned && own) || (shared && !own && device.visibleTo(account))) {
                list.put(device.toJson(baseUrl(url)));
            }
        }
        for (JSONObject record : addx == null || !owned ? new ArrayList<JSONObject>() : addx.devicesOf((int) account.id)) {
            String serialNumber = record.getString("serialNumber");
            Long id = addxDeviceIds.computeIfAbsent(serialNumber, sn -> nextDeviceId++);
            list.put(new Device(id, serialNumber, record.optString("deviceName"), account).toJson(baseUrl(url))
                    .put("onAddx", true).put("addxSn", serialNumber));
        }
        return json(new JSONObject().put("devices", list));
    }

    /** An AddX camera's settings: its motion cool down, the pause between videos the AddX cloud keeps for it, given or set. */
    private MockResponse addxSettings(RecordedRequest request, String serialNumber) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        JSONObject motion = "GET".equals(request.getMethod()) ? null : new JSONObject(request.getBody().readUtf8()).optJSONObject("motion");
        Integer pause = addx.pauseLength((int) ((Account) caller).id, serialNumber,
                motion == null || !motion.has("cooldownInS") ? null : motion.getInt("cooldownInS"));
        return pause == null ? error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist")
                : json(new JSONObject().put("motion", new JSONObject().put("cooldownInS", pause)));
    }

    /** A token of the AddX cloud for the signed-in user, and where that cloud is. */
    private MockResponse addxToken(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        if (addx == null) {
            return error(404, ERR_INVALID_PARAM, "No AddX cloud");
        }
        Account account = (Account) caller;
        return json(new JSONObject().put("token", addx.signIn((int) account.id, account.nickName, account.email)).put("endpoint", addxEndpoint)
                .put("userId", String.valueOf(account.id)).put("tenantId", "other").put("language", "en")
                .put("countryNo", "US").put("env", "staging"));
    }

    /** Temporary AWS credentials for the signed-in user's IoT devices, from the AWS IoT stand-in. */
    private MockResponse stsCredentials(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        return iot == null ? error(503, ERR_INVALID_PARAM, "No AWS IoT here") : json(iot.issueCredentials());
    }

    private MockResponse configuration(RecordedRequest request) {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        return json(clientConfiguration);
    }

    private MockResponse logout(RecordedRequest request) {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        account.token = null;
        account.refreshToken = null;
        return new MockResponse().setResponseCode(204);
    }

    /** A phone registers its push token (platform, token) for the signed-in user, once per token. */
    private MockResponse registerPushToken(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        String token = body.optString("token");
        if (token.isEmpty()) {
            return error(400, ERR_INVALID_PARAM, "token is empty");
        }
        List<JSONObject> tokens = pushTokensByUser.computeIfAbsent(((Account) caller).id, id -> new ArrayList<>());
        tokens.removeIf(info -> token.equals(info.optString("token")));
        tokens.add(new JSONObject().put("token", token).put("platform", body.opt("platform")));
        return new MockResponse().setResponseCode(204);
    }

    private MockResponse removePushTokens(RecordedRequest request) {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        pushTokensByUser.remove(((Account) caller).id);
        return new MockResponse().setResponseCode(204);
    }

    /** Keeps a user's feedback; an empty text is refused, as the client's own check does. */
    private MockResponse feedback(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        String text = new JSONObject(request.getBody().readUtf8()).optString("text");
        if (text.isEmpty()) {
            return error(400, ERR_INVALID_PARAM, "feedback text is empty");
        }
        feedbacks.add(text);
        return new MockResponse().setResponseCode(204);
    }

    /** serviceType lists the plan types asked for, separated by ';'. */
    private MockResponse servicePrices(RecordedRequest request, HttpUrl url, long deviceId) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Device device = deviceById(deviceId);
        if (device == null || !device.visibleTo((Account) caller)) {
            return error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist");
        }
        List<String> types = Arrays.asList(String.valueOf(url.queryParameter("serviceType")).split(";"));
        JSONArray prices = new JSONArray();
        for (JSONObject price : servicePrices) {
            if (types.contains(String.valueOf(price.getInt("serviceType")))) {
                prices.put(price);
            }
        }
        return json(new JSONObject().put("servicePrices", prices));
    }

    private MockResponse bankCards(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        return json(new JSONObject().put("cards", cardsByUser.getOrDefault(((Account) caller).id, new JSONArray())));
    }

    private MockResponse removeBankCard(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        String cardNumber = new JSONObject(request.getBody().readUtf8()).optString("cardNumber");
        JSONArray cards = cardsByUser.getOrDefault(((Account) caller).id, new JSONArray());
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("cardNumber").equals(cardNumber)) {
                cards.remove(i);
                return new MockResponse().setResponseCode(204);
            }
        }
        return error(404, ERR_BANKCARD_NOT_EXISTS, "Bank card does not exist");
    }

    /** Puts the card on the caller's file with the token the card form got for it (a card already on file stays once). */
    private MockResponse putBankCard(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        String cardNumber = body.optString("cardNumber");
        if (cardNumber.isEmpty() || body.optString("token").isEmpty()) {
            return error(400, ERR_INVALID_PARAM, "card number or token is empty");
        }
        JSONArray cards = cardsByUser.computeIfAbsent(((Account) caller).id, id -> new JSONArray());
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("cardNumber").equals(cardNumber)) {
                return new MockResponse().setResponseCode(204);
            }
        }
        cards.put(new JSONObject().put("cardNumber", cardNumber).put("brand", body.optString("brand")));
        return new MockResponse().setResponseCode(204);
    }

    /** Checks the card and the device, then the billing answers unpaid: the charge is declined. */
    private MockResponse makeTransaction(RecordedRequest request) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        boolean cardOnFile = false;
        JSONArray cards = cardsByUser.getOrDefault(account.id, new JSONArray());
        for (int i = 0; i < cards.length(); i++) {
            cardOnFile |= cards.getJSONObject(i).getString("cardNumber").equals(body.optString("cardNumber"));
        }
        if (!cardOnFile) {
            return error(404, ERR_BANKCARD_NOT_EXISTS, "Bank card does not exist");
        }
        Device device = deviceById(body.optLong("deviceID"));
        if (device == null || !device.visibleTo(account)) {
            return error(404, ERR_DEVICE_NOT_EXISTS, "Device does not exist");
        }
        return error(402, ERR_STRIPE_CHARGE, "Your card was declined");
    }

    /** The client sends the MD5 digests of the old and the new password. */
    private MockResponse updatePassword(RecordedRequest request, HttpUrl url) throws JSONException {
        Object caller = authenticate(request);
        if (caller instanceof MockResponse) {
            return (MockResponse) caller;
        }
        Account account = (Account) caller;
        if (account.id != parseLong(url.pathSegments().get(2))) {
            return error(403, ERR_INVALID_PARAM, "Not the caller's account");
        }
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        if (!account.passwordMd5.equalsIgnoreCase(body.optString("oldPass"))) {
            return error(401, ERR_PASSWORD_NOT_MATCH, "Password does not match");
        }
        account.passwordMd5 = body.optString("newPass").toLowerCase(Locale.ROOT);
        return new MockResponse().setResponseCode(204);
    }

    /**
     * The caller's account when the request is signed with the token the server issued to it, else
     * the error reply. The signature is the client's HMAC-SHA256 chain over the token, the client
     * and device ids, the user id and the request time.
     */
    private Object authenticate(RecordedRequest request) {
        Account account = accountsById.get(parseLong(request.getHeader("x-nvs-userid")));
        if (account == null || account.token == null) {
            return error(401, ERR_USER_HAS_NEVER_LOGIN, "User has never logged in");
        }
        long time = parseLong(request.getHeader("x-nvs-time"));
        long now = System.currentTimeMillis();
        if (Math.abs(now - time) > MAX_CLOCK_SKEW_MS) {
            // The message carries the server's time, so the client can sync its clock and resend.
            return error(400, ERR_TIME_INVALID, "{\"time\":" + now + "}");
        }
        String expected = signature(account.token, request.getHeader("x-nvs-ucid"), request.getHeader("x-nvs-udid"), account.id, time);
        if (!expected.equals(request.getHeader("x-nvs-signature"))) {
            return error(401, ERR_USER_SIGNATURE_INVALID, "Signature is invalid");
        }
        return account;
    }

    static String thirdPartySignature(String code, String ucid, String udid, long time) {
        String kDate = hmacSha256(String.valueOf(udid), hmacSha256(String.valueOf(ucid), "nvs1" + code));
        return hmacSha256("nvs1_request", hmacSha256(String.valueOf(time), kDate));
    }

    static String signature(String token, String ucid, String udid, long userId, long time) {
        String kDate = hmacSha256(String.valueOf(udid), hmacSha256(String.valueOf(ucid), "nvs1" + token));
        String kUser = hmacSha256(String.valueOf(userId), kDate);
        return hmacSha256("nvs1_request", hmacSha256(String.valueOf(time), kUser));
    }

    private static String hmacSha256(String payload, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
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

    private static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String baseUrl(HttpUrl url) {
        return url.scheme() + "://" + url.host() + ":" + url.port();
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse error(int status, int result, String message) {
        String body;
        try {
            body = new JSONObject().put("result", result).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static final class Account {
        final long id;
        final String userName;
        String passwordMd5;
        String nickName;
        String icon = "";
        String token;
        String refreshToken;
        String email;
        String phone;
        long identifiedUntil;

        Account(long id, String userName, String passwordMd5, String nickName) {
            this.id = id;
            this.userName = userName;
            this.email = userName;
            this.passwordMd5 = passwordMd5;
            this.nickName = nickName;
        }

        void issueTokens() {
            token = UUID.randomUUID().toString();
            refreshToken = UUID.randomUUID().toString();
        }
    }

    private static final class Recording {
        final long timestamp;
        final String key;
        final byte[] content;

        Recording(long timestamp, String key, byte[] content) {
            this.timestamp = timestamp;
            this.key = key;
            this.content = content;
        }
    }

    private static final class Sharing {
        final long id;
        final Account to;
        boolean enable = true;

        Sharing(long id, Account to) {
            this.id = id;
            this.to = to;
        }

        JSONObject toJson(long deviceId) throws JSONException {
            // A user with no avatar has no icon ("bucket:key" of the picture otherwise).
            return new JSONObject().put("sharingID", id).put("deviceID", deviceId).put("toUsername", to.userName)
                    .put("enable", enable);
        }
    }

    private static final class Device {
        final long id;
        final String serialNumber;
        String name;
        final Account owner;
        final List<Sharing> sharings = new ArrayList<>();
        /** What a device reports before its owner changes anything: motion off, watched all day. */
        JSONObject functionSetting = reportedDefaults();
        final List<JSONObject> events = new ArrayList<>();
        final JSONObject settings = new JSONObject();
        String ability;
        final List<Recording> recordings = new ArrayList<>();
        final Map<Integer, JSONObject> servicesByGroup = new LinkedHashMap<>();
        final JSONObject services = new JSONObject();
        final List<JSONObject> schedules = new ArrayList<>();
        Object expressInstruction = JSONObject.NULL;
        JSONObject timeZone = new JSONObject();
        /** Every device runs some firmware and reports it; reportFirmware sets another. */
        String currentFirmware = "1.0.0.1000";
        String newestFirmware;
        /** A bound camera is on its network; deviceJoinedWiFi names the Wi-Fi it joined. */
        boolean online = true;
        String wifiSSID;
        /** The device's AWS IoT endpoint, when it is on IoT (putOnIot). */
        String iotEndpoint;
        /** The key the device's camera shares with its relay. */
        final String relayKey = UUID.randomUUID().toString().substring(0, 8);

        Device(long id, String serialNumber, String name, Account owner) {
            this.id = id;
            this.serialNumber = serialNumber;
            this.name = name;
            this.owner = owner;
        }

        private static JSONObject reportedDefaults() {
            try {
                return new JSONObject().put("motionOn", false).put("alarmTimePeriod", "00:00-23:59").put("sensitivity", 50)
                        .put("motionZones", new JSONArray()).put("pirOn", true).put("speakerVolume", 50).put("flipOn", false)
                        .put("timeZone", 0).put("isSummerTime", false).put("smartGuardOn", false)
                        .put("chimeType", 2).put("chimeDuration", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The address of the device's Wi-Fi (0) or Ethernet (1) interface, locally administered and made from its id. */
        String mac(int port) {
            return String.format(Locale.ROOT, "02:00:%02X:%02X:%02X:%02X", port, (id >> 16) & 0xff, (id >> 8) & 0xff, id & 0xff);
        }

        /** The owner, and guests whose sharing is switched on. */
        boolean visibleTo(Account account) {
            if (owner.id == account.id) {
                return true;
            }
            for (Sharing sharing : sharings) {
                if (sharing.to.id == account.id && sharing.enable) {
                    return true;
                }
            }
            return false;
        }

        JSONObject toJson(String webEndpoint) throws JSONException {
            return new JSONObject()
                    .put("deviceID", id)
                    .put("serialNumber", serialNumber)
                    .put("deviceName", name)
                    .put("ownerID", owner.id)
                    .put("ownerName", owner.userName)
                    .put("ownerNickname", owner.nickName)
                    .put("region", "local")
                    .put("ability", ability)
                    .put("OE", online)
                    .put("webEndpoint", webEndpoint)
                    .put("currentFirmware", currentFirmware)
                    .put("newestFirmware", newestFirmware)
                    .put("onIot", iotEndpoint != null)
                    .put("iotEndpoint", iotEndpoint)
                    .put("iotRegion", iotEndpoint == null ? null : AwsIotServer.REGION)
                    .put("motionBucket", S3Server.MOTION_BUCKET);
        }
    }
}
