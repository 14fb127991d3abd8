/*
 * Connects to a camera through a relay server in two steps: start requests relay authorization,
 * and once the response has been handled the prepared hook builds a fresh connector from the
 * granted ticket and connects it. On connect, the template's relay login is sent over that
 * connector. Restart repeats the authorization with the call and media types stored in config,
 * while a fresh start always asks for audio and video. Disconnect sends a stop-session request
 * before closing.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraRelayService extends NvCameraRelayServiceTpl {
    final private static Logger LOG = LoggerFactory.getLogger(NvCameraRelayService.class.getSimpleName());

    /**
     * Replaced each time authorization completes; it stays null when no ticket was available or
     * creation failed.
     */
    private INvIoConnector connector;

    public NvCameraRelayService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.TCP_TRAN, ENvConnectionMediaType.AUDIO_VIDEO);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            // The super call sets the retry counter to 0 before prepareCameraService raises it, so
            // the first request of a start carries 1.
            super.onCameraServiceStart(config);
            prepareCameraService(config, config.getCallType(), ENvConnectionMediaType.AUDIO_VIDEO);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        // The current connector is closed before re-authorizing, since a new one replaces it once
        // the response is handled.
        closeConnector(connector);
        try {
            ENvRelayCallType callType = config.getCallType();
            LOG.debug("task:{}, callType:{}, media:{}", config.getTaskType(), callType, config.getMediaType());
            prepareCameraService(config, callType, config.getMediaType());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            // Failures during restart go to the auth error handler with the current retry count
            // rather than to the connection-failed path that start uses.
            handleRelayAuthError(config.getAuthManager(), ENvAuthError.REQUEST_FAILED, retryAuth);
        }
    }

    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        // recreateConnector closes the old connector before building its replacement.
        connector = recreateConnector(config, connector, callType, mediaType);
        // no connector when a ticket is still missing or creation failed
        if (connector != null) {
            doConnect(config, connector);
        }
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
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {
        // Sends the relay stop-session request first when still connected, then closes.
        stopAndCloseRelaySession(connector);
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        doLogin(connector, config);
    }
}
