/*
 * Holds the relay logic shared by relay services: it builds and sends the relay auth request,
 * picks a ticket for the call and media type, creates an SSL or plain connector for the ticket's
 * host, sends the relay login, and reads the login ack. The auth response is passed to the
 * abstract prepared hook with the request's call and media types, and the subclass creates and
 * connects its connector there. The retry counter is shared state: it is set to 0 on start and
 * after each successful connect, and raised by each auth request. Incoming packets are routed by
 * head type, and unknown types are logged and dropped.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayClientLoginAck;
import com.melsatra.client.packet.relay.NvRelayClientLoginReqV2;
import com.melsatra.client.packet.relay.NvRelayDeviceSessionStopReq;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvCameraRelayServiceTpl extends NvCameraServiceTpl {
    final private static Logger LOG = LoggerFactory.getLogger(NvCameraRelayServiceTpl.class.getSimpleName());

    /**
     * Counts auth requests since the last start or successful connect and is passed to the auth
     * manager with each request; subclasses also pass it to the relay auth error handler.
     */
    protected int retryAuth = 0;

    public NvCameraRelayServiceTpl(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvConnectionMediaType mediaType) {
        super(config, connectionType, mediaType);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        // Only resets the counter; a subclass must still send the auth request after calling this.
        retryAuth = 0;
    }

    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest request, NvCameraAuthResponse response) {
        // The call and media types come from the request rather than the config, so the log shows
        // config and request values side by side.
        ENvRelayCallType callType = request.callType();
        ENvConnectionMediaType mediaType = request.mediaType();
        ENvCameraConnectionType connectionType = config.getConnectionType();

        LOG.info("conn:{}, call:(cfg:{}->req:{}), media:{}->{}", connectionType, config.getCallType(), callType, config.getMediaType(), mediaType);

        onCameraRelayServicePrepared(config, connectionType, callType, mediaType);
    }

    abstract void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvRelayCallType callType, ENvConnectionMediaType mediaType);

    @Override
    public void messageReceived(NvProtocolPacket packet, INvIoConnector fromConnector) throws Exception {
        super.messageReceived(packet, fromConnector);
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket packet) {
        int packetType = packet.head.getHeadType();
        // Type 247 reads the connection type from config and 237 reads the media type from config
        // before being handled; each other listed type goes straight to its handler.
        switch (packetType) {
            case 200:
                handleCameraCommandPacket(packet);
                break;
            case 201:
                handleCameraDataPacket(packet);
                break;
            case 247:
                ENvCameraConnectionType type = config.getConnectionType();
                handleSessionStop(type, packet);
                break;
            case 246:
                handleSessionStarted(packet);
                break;
            case 302:
                handleDoorBellHangUp(packet);
                break;
            case 263:
                handleDoorBellAnswered(packet);
                break;
            case 237:
                final ENvConnectionMediaType mediaType = config.getMediaType();
                handleRelayLoginResponse(mediaType, connector, packet);
                break;
            default:
                LOG.error("skip packetType: {}", packetType);
        }
    }

    void handleRelayLoginResponse(ENvConnectionMediaType mediaType, INvIoConnector connector, NvProtocolPacket packet) {
        NvRelayClientLoginAck ack = new NvRelayClientLoginAck();
        // A packet that fails to decode counts as a login failure and never reaches the result
        // handling.
        if(ack.decode(packet)) {
            ENvRelayClientLoginResult loginResult = ack.failureReason;
            LOG.info("loginResult: {}, media:{}", loginResult, mediaType);
            handleRelayLoginResult(connector, loginResult, mediaType);
        }
        else {
            LOG.info("invalid packet(media: {})!", mediaType);
            onCameraLoginFailed();
        }
    }

    void handleRelayLoginResult(INvIoConnector connector, ENvRelayClientLoginResult result, ENvConnectionMediaType type) {
        // SUCCESS and ALREADY_LOGIN need no action; every other result is passed to the event
        // handler with the flag set to true.
        switch (result) {
            case SUCCESS:
                break;
            case ALREADY_LOGIN:
                break;
            default:
                handleRelayLoginResultEvent(result, true);
        }
    }

    void prepareCameraService(NvCameraServiceConfig config, ENvRelayCallType callType, ENvConnectionMediaType mediaType) throws NvAuthException {
        LOG.debug("auth retry times: {}, callType:{}/{}", retryAuth, callType, config.getCallType());
        // Raised before the request is built, so the count sent is 1 or more since the last reset.
        retryAuth++;
        NVLocalDeviceNode device = config.getDevice();
        // The device is refreshed only when it lacks IoT version support and has no relay key, so
        // that the key can be read again below.
        if(!device.supportVersionIoT() && StringUtils.isNullOrEmpty(device.getRelayKey())) {
            device.refresh();
        }

        // Devices that support play v2 get the V2 relay provider; all others get V1. The chosen
        // name is also stored in config.
        final ENvCameraAuthProvider provider = (device.supportPlayV2()) ? ENvCameraAuthProvider.NV_RELAY_V2 : ENvCameraAuthProvider.NV_RELAY_V1;
        config.setProvider(provider.name());
        final NvCameraAuthRequest request = new NvCameraAuthRequest()
            .withProvider(provider)
            .withCallType(callType)
            .withMediaType(mediaType)
            .withSerialNumber(device.getSerialNumber())
            .withServerInfo(device.getRelayServer())
            .withKey(device.getRelayKey())
            .withUserName(config.getUserName())
            .withSSLSupport(config.supportSSL());
        makeAuthRequest(config.getAuthManager(), retryAuth, request);
    }

    /**
     * Returns a prepared but unconnected connector, or null; on null the caller makes no
     * connection attempt.
     */
    INvIoConnector createConnector(NvCameraServiceConfig config, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        try {
            ENvCameraConnectionType connectionType = config.getConnectionType();

            NvTicketManager ticketManager = config.getTicketManager();
            LOG.debug("conn:{}, call:{}, media:{}, tickets:{}", connectionType, callType, mediaType, ticketManager);
            // Stored first so that doLogin later reads the same call and media types for its
            // ticket lookup.
            config.withCallType(callType).withMediaType(mediaType);

            NvTicketInfo ticketInfo = getTicketInfo(ticketManager, callType, mediaType);
            // With no usable ticket, a new auth request goes out (raising retryAuth again) and
            // null tells the caller not to connect.
            if(ticketInfo == null) {
                LOG.info("without ticket: {}, {}", connectionType, mediaType);
                prepareCameraService(config, callType, mediaType);
                return null;
            }

            final boolean supportSyncSSL = config.supportSSL();
            final String host = ticketInfo.getHost();
            // The SSL port is used exactly when the connector is created in SSL mode, so the port
            // and transport always match.
            final int port = (supportSyncSSL) ? ticketInfo.getSslPort(): ticketInfo.getPort();
            LOG.info("supportSSL:{}, host:{}, port:{}, media:{}", supportSyncSSL, host, port, mediaType);

            // The provider label is the connection type's tag and the media type joined by a
            // colon; it names both the connector and the codec factory.
            final String provider = String.format("%s:%s", connectionType.getTag(), mediaType);
            INvIoConnector connector = NvIoConnectorFactory.create(supportSyncSSL);
            NvMINACodecFactory factory = new NvMINACodecFactory(provider, ENvEncoder.TCP, ENvDecoder.TCP);
            connector.prepare(provider, host, port, this, factory);
            return connector;
        }
        catch (Exception e) {
            LOG.error("connect failed: {}", Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
        return null;
    }

    void doConnect(NvCameraServiceConfig config, INvIoConnector connector) {
        try {
            // Unlike the LAN path, no timeout is given. A connect that succeeds after the config
            // stops running is closed instead, and the retry counter is left as it was.
            if(connector.connect() && config.isRunning()) {
                retryAuth = 0;
                onCameraConnected();
            }
            else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        }
        catch (IOException e) {
            LOG.error("connect failed: {}", Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    void doLogin(INvIoConnector connector, NvCameraServiceConfig config) {
        try {
            ENvConnectionMediaType mediaType = config.getMediaType();
            NvTicketManager ticketManager = config.getTicketManager();
            ENvRelayCallType callType = config.getCallType();

            String user = config.getUserName();
            // Uses the same lookup as createConnector with the call and media types it stored in
            // config, so the ticket is chosen by the same rules as when the connector was built.
            NvTicketInfo ticketInfo = getTicketInfo(ticketManager, callType, mediaType);
            if(ticketInfo == null) {
                LOG.info("without ticket: user:{}, call:{}, media:{}", user, callType, mediaType);
                onCameraLoginFailed();
                return;
            }

            LOG.warn("login: user:{}, call:{}, media:{}, ticket:{}", user, callType, mediaType, ticketInfo.toString());
            NvRelayClientLoginReqV2 relayClientLoginReqV2 = new NvRelayClientLoginReqV2();
            // The relay login carries the user name as the client ID, together with the ticket and
            // the call type.
            relayClientLoginReqV2.clientID = config.getUserName();
            relayClientLoginReqV2.ticket = ticketInfo.getTicket();
            relayClientLoginReqV2.callType = callType;
            sendPacket(connector, relayClientLoginReqV2.encode());
        } catch (Exception e) {
            LOG.warn("Login to camera failed, {}", Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }

    INvIoConnector recreateConnector(NvCameraServiceConfig config, INvIoConnector connector, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        closeConnector(connector);
        return createConnector(config, callType, mediaType);
    }

    static void stopAndCloseRelaySession(INvIoConnector connector) {
        try {
            // When not connected, this returns before closeConnector is reached.
            if(!isConnected(connector)) {
                return;
            }

            NvRelayDeviceSessionStopReq relayDeviceSessionStopReq = new NvRelayDeviceSessionStopReq();
            relayDeviceSessionStopReq.setReason(0);
            LOG.info("sending stop-session request...");
            sendPacket(connector, relayDeviceSessionStopReq.encode());
            // Waits one second after sending the stop request so it can go out before the
            // connector is closed.
            Thread.sleep(1000);
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // Reached after a send that succeeds or throws, so a connected connector is closed in both
        // cases.
        closeConnector(connector);
    }

    /**
     * Returns null only when there is no ticket manager or the manager offers no ticket at all.
     */
    private static NvTicketInfo getTicketInfo(NvTicketManager ticketManager, ENvRelayCallType callingType, ENvConnectionMediaType mediaType) {
        if(ticketManager == null) {
            return null;
        }
        NvTicketInfo ticketInfo;
        // A doorbell call asking for audio and video uses the audio-only ticket; for example,
        // DOOR_BELL_CALL with AUDIO_VIDEO looks up AUDIO_ONLY, while any other call type with
        // AUDIO_VIDEO looks up AUDIO_VIDEO.
        if(callingType == ENvRelayCallType.DOOR_BELL_CALL && mediaType == ENvConnectionMediaType.AUDIO_VIDEO) {
            ticketInfo = ticketManager.getTicketByType(ENvConnectionMediaType.AUDIO_ONLY);
        }
        else {
            ticketInfo = ticketManager.getTicketByType(mediaType);
        }

        // If there is no ticket for the wanted media type, any ticket the manager holds is used
        // instead of failing.
        if(ticketInfo == null) {
            LOG.warn("without media ticket, using any ticket!");
            ticketInfo = ticketManager.tryGetTicket();
        }

        return ticketInfo;
    }
}
