/*
 * Sends camera requests and shadow reads and writes for one user over an MQTT connection and two
 * shadow data clients. Each request looks up the device node, registers its callback in
 * callbackManager under the packet's message ID and API type, then publishes the packet at QoS 0.
 * Incoming messages are decoded: shadow updates go to shadowListener, and other message packets
 * resolve pending callbacks through notifyCallbacks. Shadow calls use the owner or shared data
 * client, chosen by whether the configured user owns the device. Any status other than Connected
 * fails pending callbacks, and status changes reach the config callback only after a first
 * Connected.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.NvIoTPacketFactory;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.NvIoTUnknownPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.control.NvIoTOwnerControl;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayRequest;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.message.NvIoTWiFiListRequest;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowUtils;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.camera.AgoraRTSA;
import com.melsatra.client.utils.CallbackManager;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class NvIoTClientImpl implements NvIoTClient {
    private static final Logger LOG = LoggerFactory.getLogger("NvIoTClientImpl");

    /**
     * Keys under which pending callbacks are grouped; every value is registered with
     * callbackManager, and replies are mapped back to a key by getApiType.
     */
    enum ApiType {
        PLAY,
        WIFI_LIST,
        SYS_UPGRADE,
        EXT_FORMAT
    }

    /**
     * Pending callbacks, each keyed by the message ID of the request that registered it, so a
     * reply is delivered to the callback whose request it answers.
     */
    private final CallbackManager<INvIoTCameraCallback, ApiType, String, NvIoTMessagePacket> callbackManager = new CallbackManager<>(Arrays.asList(ApiType.values()), new CallbackManager.Matcher<INvIoTCameraCallback, String, NvIoTMessagePacket>() {
        @Override
        public boolean match(String messageId, NvIoTMessagePacket packet) {
            // A packet with an empty replyTo matches every callback pending under its type;
            // otherwise it matches only the one registered with that exact message ID, so replyTo
            // "abc" resolves only the callback registered under "abc".
            return StringUtils.isNullOrEmpty(packet.replyTo) || packet.replyTo.equals(messageId);
        }

        @Override
        public void doIfMatch(INvIoTCameraCallback callback, NvIoTMessagePacket packet) {
            // A null packet and a NvIoTReturnResult are both reported as failures; any other
            // packet counts as success.
            if (packet == null) {
                callback.onIoTCameraCallbackFailed(new NvIoTReturnResult().setResult(ENvReturnResult.IOT_INVALID_RESULT).setMessage("result packet nil!"));
            } else {
                if (packet instanceof NvIoTReturnResult) {
                    callback.onIoTCameraCallbackFailed((NvIoTReturnResult) packet);
                } else {
                    callback.onIoTCameraCallbackSuccess(packet);
                }
            }
        }

        @Override
        public void doOnTimeout(INvIoTCameraCallback callback, String messageId) {
            LOG.warn("timeout: {}", messageId);
            // The callback may be null here, so it is checked before the timeout is reported.
            if (callback != null) {
                callback.onIoTCameraCallbackTimeout();
            }
        }
    });
    private final NvIoTPacketFactory           factory;
    private final NvIoTMQTTClient              mqttClient;
    private final NvIoTClientConfig            config;
    private final NvSTSAuthManager             authManager;
    private final NvIoTDataClient              ownerDataClient;
    private final NvIoTDataClient              sharedDataClient;
    private final INvIoTShadowUpdatedListener  shadowListener;
    /**
     * Stays false until the first Connected status; volatile so a write made in one thread is seen
     * by reads in others.
     */
    private volatile boolean prepared = false;

    /**
     * The config must already hold user name, region, endpoint and group ID, because
     * createDataClient reads them once here to build both data clients.
     */
    NvIoTClientImpl(final NvSTSAuthManager authManager, final NvIoTClientConfig config,
                    final INvIoTShadowUpdatedListener shadowListener) {
        this.config = config;
        this.authManager = authManager;
        this.shadowListener = shadowListener;
        this.factory = new NvIoTPacketFactory();
        this.ownerDataClient = createDataClient(ENvAwsSTSType.IOT_OWNER);
        this.sharedDataClient = createDataClient(ENvAwsSTSType.IOT_SHARE);
        this.mqttClient = new NvIoTMQTTClient(authManager, config, new NvIoTMQTTClientCallback() {
            @Override
            public void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
                handleIoTClientStatusChanged(status, throwable);
            }

            @Override
            public void onMessageArrived(final String topic, final byte[] data) {
                try {
                    // Read for every message rather than cached, so a client ID renewed by
                    // resetClientID is used as soon as it changes.
                    String clientID = NvIoTClientImpl.this.config.getClientID();
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String message = new String(data);
                    handleIoTMessage(topic, message, clientID);
                } catch (Exception e) {
                    LOG.error("iot-msg: topic:{}, err:{}", topic, Throwables.getStackTraceAsString(e));
                }
            }
        });
    }

    @Override
    public String getIdentity() {
        return config.getIdentity();
    }

    /**
     * Reports the offline result to the callback before throwing, so the caller both gets the
     * callback failure and sees an IllegalStateException.
     */
    private void assertDeviceNotNull(final String serialNumber, NVLocalDeviceNode node,
                                     final ApiType type, final INvIoTCameraCallback callback) {
        if (node == null) {
            if (callback != null) {
                callback.onIoTCameraCallbackFailed(generateOfflineResult());
            }
            throw new IllegalStateException(String.format("Device(%s) not found for %s", serialNumber, type));
        }
    }

    @Override
    public String getTag() {
        // For example region "us-east-1" and client ID "bob:00004217" give
        // "us-east-1;bob:00004217".
        return String.format("%s;%s", config.getRegion(), config.getClientID());
    }

    @Override
    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    @Override
    public boolean disconnect() {
        return mqttClient.disconnect();
    }

    @Override
    public void checkAlive() {
        // Reconnects only when the MQTT client reports it is not connected.
        if (!isConnected()) {
            reconnect();
        }
    }

    @Override
    public void reconnect() {
        LOG.debug("{}: connected:{}", getTag(), isConnected());
        mqttClient.reconnect();
    }

    /**
     * Returns nothing, so a failed send is reported only through the callback, which must be
     * non-null.
     */
    @Override
    public void getPlayTicket(final String      serialNumber,
                              final ENvCameraAuthProvider provider,
                              final ENvRelayCallType      callType,
                              final INvIoTCameraCallback<NvIoTPlayResponse> callback) {
        String       owner = config.getUserName();
        String clientID = config.getClientID();
        NVLocalDeviceNode node  = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.PLAY, callback);

        // Devices that support play V2 get a V2 request carrying the UName from AgoraRTSA; V1
        // requests send a null UName.
        boolean supportPlayV2 = node.supportPlayV2();
        ENvIoTVersion version = supportPlayV2 ? ENvIoTVersion.V2 : ENvIoTVersion.V1;
        NvIoTMessagePacket packet = new NvIoTPlayRequest(clientID, callType, owner, node)
                .withProvider(provider.getCode())
                .withUName(supportPlayV2 ? AgoraRTSA.API.getUName() : null)
                .withVersion(version);
        try {
            LOG.info("[{}] provider:{}, supportPlayV2:{}, supportRTSA:{}, rtsaAvailable:{}, cliVer:{}",
                    node.getSerialNumber(), provider, supportPlayV2,
                    node.supportRTSA(), node.isRTSAAvailable(), node.getProtocolVersion());
            // The callback is registered before publishing so that a reply arriving quickly finds
            // it.
            callbackManager.register(callback, packet.messageId, ApiType.PLAY);
            LOG.debug("packet sent:{}", sendPacket(packet));
        } catch (Exception e) {
            LOG.error("sn:{}, callType:{}, err:{}", serialNumber, callType, Throwables.getStackTraceAsString(e));
            // The invalid result carries this packet's message ID as replyTo, matching the ID the
            // callback was registered under.
            callback.onIoTCameraCallbackFailed(generateInvalidResult(packet));
        }
    }

    /**
     * Returns true once the request is published and false if sending threw; the result itself
     * arrives later through the callback.
     */
    @Override
    public boolean getWiFiList(final String serialNumber,
                               final INvIoTCameraCallback<NvCameraPluginParamWiFiList> callback) {
        String owner = config.getUserName();
        String clientID = config.getClientID();
        NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.WIFI_LIST, callback);

        NvIoTMessagePacket request = new NvIoTWiFiListRequest(clientID, owner, node);
        try {
            callbackManager.register(callback, request.messageId, ApiType.WIFI_LIST);
            return sendPacket(request);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(request));
            return false;
        }
    }

    @Override
    public boolean upgradeSystem(final String serialNumber,
                                 final INvIoTCameraCallback<NvIoTSysUpgradeResponse> callback) {
        String owner    = config.getUserName();
        String clientID = config.getClientID();
        NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.SYS_UPGRADE, callback);
        // System upgrade is only requested for owned devices; otherwise the callback fails at once
        // and nothing is registered or sent.
        if (!node.isOwned()) {
            callback.onIoTCameraCallbackFailed(NvIoTReturnResult.create(ENvReturnResult.IOT_INVALID_RESULT));
            return false;
        }

        NvIoTOwnerControl packet = new NvIoTOwnerControl(ENvIoTAction.SYS_UPGRADE, owner, node);
        // The owner-control packet takes the client ID through a setter rather than its
        // constructor, and it must be set before sendPacket serializes it.
        packet.setClientID(clientID);
        try {
            callbackManager.register(callback, packet.messageId, ApiType.SYS_UPGRADE);
            return sendPacket(packet);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(packet));
            return false;
        }
    }

    /**
     * Same flow as upgradeSystem: owned devices only, callback registered, then the packet is
     * published.
     */
    @Override
    public boolean extFormat(final String serialNumber,
                             final INvIoTCameraCallback<NvIoTExtFormatResponse> callback) {
        String       owner = config.getUserName();
        String clientID = config.getClientID();
        NVLocalDeviceNode node  = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.EXT_FORMAT, callback);
        if (!node.isOwned()) {
            callback.onIoTCameraCallbackFailed(NvIoTReturnResult.create(ENvReturnResult.IOT_INVALID_RESULT));
            return false;
        }

        NvIoTOwnerControl packet = new NvIoTOwnerControl(ENvIoTAction.EXT_FORMAT, owner, node);
        packet.setClientID(clientID);
        try {
            callbackManager.register(callback, packet.messageId, ApiType.EXT_FORMAT);
            return sendPacket(packet);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(packet));
            return false;
        }
    }

    /**
     * A null node throws IllegalArgumentException, but every error while fetching or applying the
     * shadow is only logged; listeners are notified only when assignFromIoT reports a change.
     */
    @Override
    public void assignShadowInfo(final NVLocalDeviceNode node) {
        if (node != null) {
            try {
                NvIoTDeviceShadowDocument shadow = getShadow(node);
                if (shadow != null && node.assignFromIoT(shadow.getReported())) {
                    node.notifyChanged();
                }
            } catch (Exception e) {
                LOG.error("{}: {}", node.getSerialNumber(), Throwables.getStackTraceAsString(e));
            }
        } else {
            throw new IllegalArgumentException("IoTClient get settings failed with invalid node!");
        }
    }

    /**
     * Publishes at QoS 0 without registering a callback, so no reply is routed for it.
     * AmazonClientException is logged and rethrown, and other exceptions propagate without being
     * logged.
     */
    @Override
    public void sendControl(NvIoTMessagePacket packet) throws Exception {
        AWSIotMqttQos    qos     = AWSIotMqttQos.QOS0;
        String           topic   = NvIoTTopicUtils.encodeTopic(packet);
        // The client ID is stamped before serialization so it appears in the published message.
        packet.setClientID(config.getClientID());
        String           message = packet.writeToTarget().toString();
        LOG.info("iot-send-control: prepared, topic:{}, msg:{}", topic, packet);
        try {
            mqttClient.publishString(message, topic, qos);
        } catch (AmazonClientException e) {
            LOG.error("iot-send-control: ignore, topic:{}, msg:{}, err:{}", topic, message, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    /**
     * Returns null for devices not on IoT or on a third-party platform, and also when the payload
     * is not valid JSON; AmazonServiceException from the data call propagates to the caller.
     */
    @Override
    public NvIoTDeviceShadowDocument getShadow(final NVLocalDeviceNode node) {
        if (node == null
                || TextUtils.isEmpty(node.getSerialNumber())) {
            throw new IllegalArgumentException("Cannot get Shadow by invalid device!");
        }
        if (false == node.onIot
                || node.isOnThirdPartyPlatform()) {
            return null;
        }
        String               serialNumber = node.getSerialNumber();
        NvIoTDeviceShadowDocument document = null;
        try {
            String        message = getShadow(serialNumber);
            JSONObject    json    = new JSONObject(message);
            // Only JSONException is caught around the decode and cast.
            document = (NvIoTDeviceShadowDocument) factory.decodePacket(json);
            document.setSerialNumber(serialNumber);
        } catch (JSONException e) {
            LOG.error("iot-get-shadow: failed:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            document = null;
        }
        return document;
    }

    /**
     * Validates its arguments, then writes the shadow; the response text from updateShadow is
     * discarded.
     */
    @Override
    public void updateSettings(final NVLocalDeviceNode node, final NvIoTPacket packet) {
        if (node == null
                || TextUtils.isEmpty(node.getSerialNumber())) {
            throw new IllegalArgumentException("Cannot update Shadow with invalid device!");
        }
        if (packet == null) {
            throw new IllegalArgumentException("Cannot update Shadow with null packet!");
        }
        updateShadow(node.getSerialNumber(), packet);
    }

    /**
     * Each STS type gets its own credential provider built from the user's region, name and group
     * ID.
     */
    private NvIoTDataClient createDataClient(ENvAwsSTSType type) {
        String userName = config.getUserName();
        String region   = config.getRegion();
        String endpoint = config.getEndpoint();
        long   groupID  = config.getGroupID();
        NvLocalWebClientSTSRequest request = new NvLocalWebClientSTSRequest(type, region, userName, groupID);

        return AmazonUtils.createAWSIotDataClient(authManager.getProvider(request), endpoint);
    }

    /**
     * The node must exist; the owner client is used when the configured user name equals the
     * device owner's name, ignoring case, and the shared client otherwise.
     */
    private NvIoTDataClient getDataClient(final String serialNumber) {
        NVLocalDeviceNode node = getNode(serialNumber);
        return isOwner(config.getUserName(), node.getOwnerName())
                ? ownerDataClient : sharedDataClient;
    }

    /**
     * Returns true only after a successful publish and rethrows any failure after logging it. The
     * topic is encoded outside the try, so a failure there propagates without this log entry.
     */
    private boolean sendPacket(NvIoTMessagePacket packet) throws Exception {
        if (packet == null) {
            throw new IllegalArgumentException("Cannot send null IoT packet!");
        }
        String topic = NvIoTTopicUtils.encodeTopic(packet);
        try {
            String           message = packet.writeToTarget().toString();
            AWSIotMqttQos    qos   = AWSIotMqttQos.QOS0;
            LOG.info("iot-send: prepared, topic:{}, qos:{}, msg:{}", topic, qos, message);
            mqttClient.publishString(message, topic, qos);
            return true;
        } catch (Exception e) {
            LOG.error("iot-send: topic:{}, packet:{}, err:{}", topic, FastJSONUtils.toJSONString(packet), Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    /**
     * Device nodes come from the service-wide node manager; a serial number that is not known
     * there yields whatever that manager returns for it, which callers check for null.
     */
    private NVLocalDeviceNode getNode(final String serialNumber) {
        return NvManagers.SERVICE.node().getNode(serialNumber);
    }

    private String getShadow(final String serialNumber) {
        NvIoTDataClient   client   = getDataClient(serialNumber);
        try {
            GetThingShadowRequest  request  = new GetThingShadowRequest().withThingName(serialNumber);
            GetThingShadowResult   result   = client.getThingShadow(request);
            // The array is sized to the bytes remaining in the payload buffer; get then copies
            // them and advances the buffer's position.
            byte[]       bytes = new byte[result.getPayload().remaining()];
            result.getPayload().get(bytes);
            return new String(bytes);
        } catch (AmazonServiceException e) {
            LOG.error("{}: {}", serialNumber, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    /**
     * AmazonServiceException is logged and rethrown, while a JSONException from building the
     * shadow is logged and leads to a null return.
     */
    private String updateShadow(final String serialNumber, final NvIoTPacket packet) {
        NvIoTDataClient client = getDataClient(serialNumber);
        try {
            JSONObject json = NvIoTShadowUtils.makeShadow(packet);
            // The JSON text is encoded with the platform default charset.
            ByteBuffer buffer = ByteBuffer.wrap(json.toString().getBytes());

            UpdateThingShadowRequest request = new UpdateThingShadowRequest().withThingName(serialNumber).withPayload(buffer);

            UpdateThingShadowResult result = client.updateThingShadow(request);
            byte[] bytes = new byte[result.getPayload().remaining()];
            result.getPayload().get(bytes);
            return new String(bytes);
        } catch (AmazonServiceException e) {
            LOG.error("{}: {}", serialNumber, Throwables.getStackTraceAsString(e));
            throw e;
        } catch (JSONException e) {
            LOG.error("{}: {}", serialNumber, Throwables.getStackTraceAsString(e));
        }
        return null;
    }

    /**
     * Order matters: any status other than Connected first fails pending callbacks, then the
     * status is forwarded only if prepared, and prepared is set last. So Connecting fails
     * callbacks and is not forwarded, the first Connected is not forwarded but sets prepared, and
     * a later ConnectionLost is both forwarded and fails callbacks.
     */
    private void handleIoTClientStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
        if (status != AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            NvIoTReturnResult result = new NvIoTReturnResult().setResult(ENvReturnResult.IOT_CLIENT_OFFLINE);
            // Routed through notifyCallbacks, so this result reaches every API type, and matches
            // every pending callback whenever its replyTo is empty.
            notifyCallbacks(result);
        }
        if (isCallbackAvailable() && prepared) {
            config.getCallback().onIoTClientConnectionStateChanged(this, status, throwable);
        } else {
            LOG.warn("ignore state:{}, err:{}", status, throwable == null ? "N" : Throwables.getStackTraceAsString(throwable));
        }
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            prepared = true;
        }
    }

    private boolean isCallbackAvailable() {
        return config.getCallback() != null;
    }

    /**
     * Topic, message and client ID are combined into one JSON object before decoding;
     * JSONException propagates to onMessageArrived, which logs it.
     */
    private void handleIoTMessage(String topic, String message, String clientID) throws JSONException {
        JSONObject json = NvIoTPacketFactory.generateIoTObject(topic, message, clientID);
        NvIoTPacket packet = factory.decodePacket(json);
        if (packet == null || packet instanceof NvIoTUnknownPacket) {
            // undecodable or unknown packets are ignored
        } else if (packet instanceof NvIoTShadowUpdate) {
            if (shadowListener != null) {
                shadowListener.onIoTShadowUpdated((NvIoTShadowUpdate) packet);
            }
        } else if (packet instanceof NvIoTMessagePacket) {
            notifyCallbacks((NvIoTMessagePacket) packet);
        }
    }

    /**
     * A return result is broadcast to every API type because it names no action, and the matcher
     * then limits delivery by replyTo; any other packet goes only to the type given by its action.
     */
    private void notifyCallbacks(NvIoTMessagePacket packet) {
        if (packet instanceof NvIoTReturnResult) {
            LOG.debug("CallbackManager.notifyCallbacks: all {}", ((NvIoTReturnResult) packet).getResult());
            for (ApiType type : ApiType.values()) {
                callbackManager.notifyCallbacks(type, packet);
            }
        } else {
            ApiType type = getApiType(packet);
            callbackManager.notifyCallbacks(type, packet);
        }
    }

    /**
     * No replyTo is set on this result, and it is handed straight to the caller's callback rather
     * than routed through callbackManager.
     */
    private NvIoTReturnResult  generateOfflineResult() {
        return new NvIoTReturnResult()
                .setResult(ENvReturnResult.IOT_CLIENT_OFFLINE)
                .setMessage("Failed to send iot ctrl when device not found.");
    }

    /**
     * Setting replyTo to the request's message ID ties this result to that one request.
     */
    private NvIoTReturnResult  generateInvalidResult(final NvIoTMessagePacket packet) {
        NvIoTReturnResult result = new NvIoTReturnResult()
                                            .setResult(ENvReturnResult.IOT_INVALID_RESULT)
                                            .setMessage("Failed to send iot ctrl when MQTT not ready.");
        result.setReplyTo(packet.messageId);
        return result;
    }

    /**
     * WIFI_LIST, SYS_UPGRADE and EXT_FORMAT map to their own types; every other action, play
     * replies included, falls to PLAY.
     */
    private ApiType getApiType(NvIoTMessagePacket packet) {
        ApiType type;
        switch (packet.getAction()) {
            case WIFI_LIST:
                type = ApiType.WIFI_LIST;
                break;
            case SYS_UPGRADE:
                type = ApiType.SYS_UPGRADE;
                break;
            case EXT_FORMAT:
                type = ApiType.EXT_FORMAT;
                break;
            default:
                type = ApiType.PLAY;
                break;
        }
        return type;
    }

    /**
     * An empty name on either side is never an owner; otherwise names compare ignoring case, so
     * "Bob" and "bob" match.
     */
    private static boolean isOwner(String owner, String deviceOwner) {
        return !TextUtils.isEmpty(owner) && !TextUtils.isEmpty(deviceOwner) && owner.equalsIgnoreCase(deviceOwner);
    }
}
