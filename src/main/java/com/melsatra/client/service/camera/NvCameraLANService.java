/*
 * Opens a plain TCP connection straight to a camera at the host and port in the config's P2P
 * server pair, then logs in with a single command unit built from the device and user name. The
 * base class drives the lifecycle through the overridden hooks: the start hook creates, prepares
 * and connects the connector, and the connected hook sends the login. Restart and disconnect close
 * the connector kept in the shared field. Sends also go through that field, so they depend on a
 * start having set it. Incoming packets are routed by head type to the command or data handler.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraLANService extends NvCameraServiceTpl {
    final private static Logger LOG = LoggerFactory.getLogger(NvCameraLANService.class.getSimpleName());

    /**
     * Replaced on every start and closed on restart or disconnect; null until the first start gets
     * past the argument check.
     */
    private INvIoConnector connector;
    private static final long CONN_LAN_TIMEOUT = 2000;
    private boolean isRestart = false;

    public NvCameraLANService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.TCP_LAN, ENvConnectionMediaType.AUDIO_VIDEO);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            NvAddressPair addressPair = config.getP2PServer();
            NVLocalDeviceNode device = config.getDevice();

            // Without a remote address or a device there is nothing to dial, so this is reported
            // as a connection failure before any connector exists.
            if(addressPair == null || device == null) {
                LOG.warn("invalid args: addressPair:{}, device:{}", addressPair, (device == null) ? "null" : device.getSerialNumber());
                onCameraConnectionFailed();
                return;
            }

            LOG.info("dev:{}, remote:{}", device.getSerialNumber(), addressPair);
            // Relay connectors pass their SSL support as this flag, while the LAN path passes a
            // literal false.
            connector = NvIoConnectorFactory.create(false);
            config.setProvider("LAN");
            NvMINACodecFactory factory = new NvMINACodecFactory("LAN", ENvEncoder.TCP, ENvDecoder.TCP);
            connector.prepare("LAN", addressPair.host, addressPair.port, this, factory);
            // Both must hold: a connect that succeeds after the config has stopped running is
            // closed instead of being used.
            if(connector.connect(CONN_LAN_TIMEOUT) && config.isRunning()) {
                onCameraConnected();
            }
            else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        }
        catch (Exception e) {
            LOG.error("connect failed: {}", Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        // The old connector is closed before start overwrites the field, so no socket is left open
        // without a reference.
        closeConnector(connector);
        onCameraServiceStart(config);
    }

    /**
     * The LAN path sends no auth request of its own, so nothing needs handling here.
     */
    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest request, NvCameraAuthResponse response) {
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean inPriority) throws Exception {
        sendPacket(connector, packet);
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... commandUnits) throws Exception {
        sendCommandUnits(connector, commandUnits);
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket packet) throws Exception {
        int packetType = packet.head.getHeadType();
        // Head type 200 goes to the command handler and 201 to the data handler; any other type is
        // only logged.
        switch (packetType) {
            case 200:
                handleCameraCommandPacket(packet);
                break;
            case 201:
                handleCameraDataPacket(packet);
                break;
            default:
                LOG.warn("You should never be here: {}", packetType);
        }
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) {
        closeConnector(connector);
    }

    @Override
    public void onConnectionLost() {
        // When a reconnect is allowed, a lost LAN link is reported as a connection failure (the
        // log names TRAN as the next try) instead of going through the base loss handling.
        if(canReconnect()){
            LOG.warn("play via LAN failed(local key may be invalid), try TRAN instead...");
            onCameraConnectionFailed();
        } else {
            super.onConnectionLost();
        }
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        doLogin(config);
    }

    /**
     * A missing device or a failing send throws inside the try, and every such error is reported
     * as a login failure.
     */
    private void doLogin(NvCameraServiceConfig config) {
        try {
            NVLocalDeviceNode target = config.getDevice();
            String userName = config.getUserName();
            LOG.info("user:{}, owner:{}, target:{}",
                userName, target.getOwnerName(), target.address);
            sendCommandUnits(NvCameraRequestMaker.makeLoginUnit(target, userName));
        } catch (Exception e) {
            LOG.warn("Login to camera failed, {}", Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }
}
