/*
 * Contract for one MQTT link to the IoT service. It covers connection control (state, disconnect,
 * keep-alive check, reconnect), device requests addressed by serial number, and per-node shadow
 * access. Each device request reports back through an INvIoTCameraCallback typed to its response,
 * which receives a success, a failure carrying NvIoTReturnResult, or a timeout. getIdentity and
 * getTag return strings that set this client apart.
 */
package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * One user's MQTT link to the IoT service for one device group and region: device shadows,
 * controls and requests answered by the devices.
 */
public interface NvIoTClient {
    String getIdentity();

    String getTag();

    boolean isConnected();

    boolean disconnect();

    void checkAlive();

    void reconnect();

    /**
     * Unlike the other device requests, this returns void, so its outcome reaches the caller only
     * through the callback.
     */
    void getPlayTicket(String serialNumber, ENvCameraAuthProvider provider, ENvRelayCallType callType, INvIoTCameraCallback<NvIoTPlayResponse> callback);

    boolean getWiFiList(String serialNumber, INvIoTCameraCallback<NvCameraPluginParamWiFiList> callback);

    boolean upgradeSystem(String serialNumber, INvIoTCameraCallback<NvIoTSysUpgradeResponse> callback);

    boolean extFormat(String serialNumber, INvIoTCameraCallback<NvIoTExtFormatResponse> callback);

    void assignShadowInfo(NVLocalDeviceNode node);

    /**
     * Declared to throw any Exception, so every caller has to catch or rethrow.
     */
    void sendControl(NvIoTMessagePacket packet) throws Exception;

    NvIoTDeviceShadowDocument getShadow(NVLocalDeviceNode node);

    /**
     * Takes both the node and a packet, unlike getShadow, which needs only the node.
     */
    void updateSettings(NVLocalDeviceNode node, NvIoTPacket packet);
}
