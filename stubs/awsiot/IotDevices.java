/*
 * Stand-in for the app's IoT cameras, plugs and bulbs on the AWS IoT stand-in's broker (the devices
 * can't be had here). A device answers each command published to it (dc/<user>_<serial>/<action>
 * or dc/<serial>/<action>) as a device does, on the topic of the user named in the command
 * (cd/<user>/<action>) with the command's messageId as replyTo:
 * - wifilist: the Wi-Fi networks it sees (seesWiFi);
 * - sysupgrade: it takes the command, then reports each stage of the upgrade in its shadow and ends
 *   running the firmware it was offered (offerFirmware);
 * - extformat: it takes the command and reports its card working and empty;
 * - control: it obeys the switch, count-down, smart light and sleep in it, and reports them; told to
 *   join a Wi-Fi, it joins it when it sees it and the password is the network's own, and reports its name.
 * Each change of a device's shadow goes to the users that watch it (the owner the cloud stand-in
 * names), on cs/<user>/shadow_update_document/<serial> with the document before and after.
 */
package awsiot;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IotDevices extends AbstractInterceptHandler {
    /** The upgrade stages a device reports in turn (downloading, restarting, upgrading, restarting, checking, rebooting). */
    private static final int[] UPGRADE_STAGES = {1, 2, 3, 4, 5, 6};
    private static final long UPGRADE_STAGE_MS = 300;
    /** The state a control command sets, as the shadow names it. */
    private static final String[] CONTROLLED_STATE = {"switchOn", "switchCountdown", "smartLight", "sleep"};

    private final AwsIotServer iot;
    private final Map<String, JSONArray> networks = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> passwords = new LinkedHashMap<>();
    private final Map<String, String> firmwareOffered = new LinkedHashMap<>();
    private final Map<String, Set<String>> watchers = new LinkedHashMap<>();

    IotDevices(AwsIotServer iot) {
        this.iot = iot;
    }

    /** A network that the device's Wi-Fi sees: its name, signal (dBm), security (the app's crypt type code) and password ("" when open). */
    public synchronized void seesWiFi(String thing, String ssid, int rssi, int cryptType, String password) throws JSONException {
        networks.computeIfAbsent(thing, name -> new JSONArray())
                .put(new JSONObject().put("ssid", ssid).put("signalLevel", rssi).put("cryptType", cryptType).put("hidden", false));
        passwords.computeIfAbsent(thing, name -> new LinkedHashMap<>()).put(ssid, password);
    }

    /** The firmware the server offers the device, which an upgrade installs. */
    public synchronized void offerFirmware(String thing, String version) {
        firmwareOffered.put(thing, version);
    }

    /** A user who is told of each change of the device's shadow. */
    public synchronized void watch(String thing, String userName) {
        watchers.computeIfAbsent(thing, name -> new LinkedHashSet<>()).add(userName);
    }

    @Override
    public String getID() {
        return "iot-devices";
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onPublish(InterceptPublishMessage message) {
        String[] topic = message.getTopicName().split("/");
        if (topic.length < 3 || !"dc".equals(topic[0])) {
            return;
        }
        String thing = topic[1].substring(topic[1].lastIndexOf('_') + 1);
        String action = topic[2];
        try {
            JSONObject command = new JSONObject(message.getPayload().toString(StandardCharsets.UTF_8));
            JSONObject payload = command.optJSONObject("payload") == null ? new JSONObject() : command.getJSONObject("payload");
            String user = payload.optString("username", topic[1].contains("_") ? topic[1].substring(0, topic[1].lastIndexOf('_')) : "");
            switch (action) {
                case "wifilist":
                    JSONArray seen;
                    synchronized (this) {
                        seen = networks.getOrDefault(thing, new JSONArray());
                    }
                    reply(user, action, command, new JSONObject().put("wifilist", seen).put("serialNumber", thing));
                    break;
                case "sysupgrade":
                    reply(user, action, command, new JSONObject());
                    upgrade(thing);
                    break;
                case "extformat":
                    reply(user, action, command, new JSONObject());
                    // A formatted card works (status 1) and is empty: all of it is free.
                    JSONObject card = iot.reported(thing) == null ? null : iot.reported(thing).optJSONObject("extStorage");
                    iot.report(thing, new JSONObject().put("extStorageAvailable", true).put("extStorage", new JSONObject()
                            .put("status", 1).put("recordedSize", 0).put("freeSize", card == null ? 0 : card.optLong("totalSize"))));
                    break;
                case "control":
                    JSONObject state = new JSONObject();
                    for (String key : CONTROLLED_STATE) {
                        if (payload.has(key)) {
                            state.put(key, payload.get(key));
                        }
                    }
                    JSONObject wifi = payload.optJSONObject("wifi");
                    synchronized (this) {
                        // A wrong password or a network out of reach leaves the device on the network it was on.
                        if (wifi != null && wifi.optString("pwd").equals(passwords.getOrDefault(thing, Map.of()).get(wifi.optString("ssid")))) {
                            state.put("netStatus", new JSONObject().put("wifiSsid", wifi.getString("ssid")));
                        }
                    }
                    iot.report(thing, state);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the upgrade stages on the device's own time, then reports the offered firmware running. */
    private void upgrade(String thing) {
        String firmware;
        synchronized (this) {
            firmware = firmwareOffered.get(thing);
        }
        Thread device = new Thread(() -> {
            try {
                for (int stage : UPGRADE_STAGES) {
                    iot.report(thing, new JSONObject().put("upgradeState", stage));
                    Thread.sleep(UPGRADE_STAGE_MS);
                }
                iot.report(thing, new JSONObject().put("upgradeState", 0).put("romVersion", firmware));
            } catch (JSONException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }, "iot-upgrade-" + thing);
        device.setDaemon(true);
        device.start();
    }

    private void reply(String user, String action, JSONObject command, JSONObject payload) throws JSONException {
        iot.publish("cd/" + user + "/" + action, message(command.optString("messageId"), payload));
    }

    /** Tells the device's watchers of a change of its shadow. */
    void shadowChanged(String thing, JSONObject previous, JSONObject current) throws JSONException {
        List<String> users;
        synchronized (this) {
            users = new ArrayList<>(watchers.getOrDefault(thing, new LinkedHashSet<>()));
        }
        for (String user : users) {
            iot.publish("cs/" + user + "/shadow_update_document/" + thing,
                    message("", new JSONObject().put("previous", previous).put("current", current)));
        }
    }

    private static JSONObject message(String replyTo, JSONObject payload) throws JSONException {
        return new JSONObject().put("messageId", UUID.randomUUID().toString()).put("version", "1").put("replyTo", replyTo)
                .put("payload", payload);
    }

    void publish(Server broker, String topic, JSONObject message) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(message.toString().getBytes(StandardCharsets.UTF_8))).build(), "iot-devices");
    }
}
