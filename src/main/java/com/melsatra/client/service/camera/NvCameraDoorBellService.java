/*
 * Runs a doorbell call over the relay with two connectors. The video connector is opened when the
 * camera service starts, and the audio connector when the call is answered. Each connector is
 * created directly when the config holds a ticket, or otherwise through prepareCameraService, and
 * onCameraRelayServicePrepared recreates and connects the connectors chosen by media type. Once
 * connected, each connector logs in, and its login result is handled according to which connector
 * reported it. Outgoing packets pick a connector through getAnyConnector, which prefers audio once
 * it is connected.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.data.NVMediaFrameType;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageReq;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraDoorBellService extends NvCameraRelayServiceTpl {
    private final static Logger LOG = LoggerFactory.getLogger("NvCameraDoorBellService");

    private INvIoConnector videoConnector;
    private INvIoConnector audioConnector;

    public NvCameraDoorBellService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.TCP_TRAN_RING, ENvConnectionMediaType.VIDEO_ONLY);
    }

    /**
     * Counts as started when the base service reports started or when the audio connector alone is
     * connected.
     */
    @Override
    boolean isStarted() {
        return super.isStarted()
                || isConnected(this.audioConnector);
    }

    /**
     * Answering with AUDIO_ONLY first closes the video connector. A config already set to
     * AUDIO_VIDEO only logs; otherwise an audio connector is opened with the requested media type.
     * Any exception reports a connection failure.
     */
    void answer(NvCameraServiceConfig serviceConfig, ENvConnectionMediaType mediaType) {
        try {
            if (mediaType == ENvConnectionMediaType.AUDIO_ONLY) {
                closeConnector(this.videoConnector);
            }

            if (serviceConfig.getMediaType() == ENvConnectionMediaType.AUDIO_VIDEO) {
                LOG.info("AUDIO_VIDEO -> AUDIO_ONLY: close video only");
            } else if (serviceConfig.hasAnyTicket()) {
                this.audioConnector = createConnector(serviceConfig, ENvRelayCallType.DOOR_BELL_CALL, mediaType);
                doConnect(serviceConfig, this.audioConnector);
            } else {
                prepareCameraService(serviceConfig, ENvRelayCallType.DOOR_BELL_CALL, mediaType);
            }

        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    /**
     * The hang-up message is always sent on the video connector. A send failure is only logged.
     */
    void hangUp(NvCameraServiceConfig serviceConfig, String quitMsg) {
        try {
            NvRelayHangUpWithMessageReq hangUp = new NvRelayHangUpWithMessageReq();
            hangUp.setMessage(quitMsg);
            NvProtocolPacket pkt = hangUp.encode();
            sendPacket(videoConnector, pkt);
        } catch (Exception e) {
            LOG.error(com.google.common.base.Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            // The base class start runs before the video connector is created, so its setup is in
            // place when doConnect begins.
            super.onCameraServiceStart(config);

            if (config.hasAnyTicket()) {
                this.videoConnector = createConnector(config, ENvRelayCallType.DOOR_BELL_CALL, ENvConnectionMediaType.VIDEO_ONLY);
                doConnect(config, this.videoConnector);
            } else {
                prepareCameraService(config, ENvRelayCallType.DOOR_BELL_CALL, ENvConnectionMediaType.VIDEO_ONLY);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    /**
     * Logs each sent packet. Head type 201 is decoded to report the frame type and media length,
     * falling back to UNKNOWN and 0 when decoding fails. Any other type logs its body bytes as a
     * string.
     */
    @Override
    public void messageSent(NvProtocolPacket packet) {
        if (packet == null || packet.head == null) {
            LOG.error("{}: invalid pkt!!!");
            return;
        }

        final int type = packet.head.getHeadType();
        switch (type) {

        case 201: {
            NvCameraDataPacket dataPacket = new NvCameraDataPacket();
            NVMediaFrameType frameType = NVMediaFrameType.UNKNOWN;
            int len = 0;

            if (dataPacket.decode(packet)) {
                if (dataPacket.mediaFrame != null) {
                    frameType = dataPacket.mediaFrame.getFrameType();
                    len = dataPacket.mediaFrame.getMediaDataLength();
                }
            }
            LOG.info("frame: type:{}, len:{}", frameType, len);
          } break;

        default: {
            LOG.info("type:{}, bodyBuf: {}", type, new String(packet.bodyBuf));
          } break;
        }
    }

    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType type, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        boolean audio = false;
        boolean video = false;
        // AUDIO_VIDEO enables both connectors; the single types enable one. Both connectors
        // receive the same mediaType value.
        switch (mediaType) {
        case AUDIO_VIDEO:
            audio = video = true;
            break;
        case AUDIO_ONLY:
            audio = true;
            break;
        case VIDEO_ONLY:
            video = true;
            break;
        default:
            LOG.error("Should not be here!");
            break;
        }
        if (audio) {
            // recreateConnector is given the old connector, and its result replaces the field
            // before connecting.
            this.audioConnector = recreateConnector(config, this.audioConnector, callType, mediaType);
            doConnect(config, this.audioConnector);
        }
        if (video) {
            this.videoConnector = recreateConnector(config, this.videoConnector, callType, mediaType);
            doConnect(config, this.videoConnector);
        }
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        doLogin(connector, config);
    }

    /**
     * Instead of restarting, it reports the doorbell connection as lost and then disconnects.
     */
    @Override
    void onCameraServiceRestart(NvCameraServiceConfig serviceConfig) {
        LOG.error("Should not restart door bell connections????");
        handleDoorBellConnectionLost();
        doDisconnect();
    }

    /**
     * Video login results go to the base handler. For audio, SUCCESS needs nothing further,
     * ALREADY_LOGIN raises the event with false and every other result with true. A connector
     * matching neither field throws IllegalStateException.
     */
    @Override
    void handleRelayLoginResult(INvIoConnector connector, ENvRelayClientLoginResult result, ENvConnectionMediaType type) {
        LOG.info("loginResult: {}, media:{}", result, type);

        if (this.videoConnector == connector) {
            super.handleRelayLoginResult(connector, result, type);

        } else if (this.audioConnector == connector) {
            switch (result) {
                case SUCCESS:
                    return;
                case ALREADY_LOGIN:
                    handleRelayLoginResultEvent(result, false);
                    break;
                default:
                    handleRelayLoginResultEvent(result, true);
                    break;
            }
        } else {
            throw new IllegalStateException("no connector match to handle with login result: "
                    + result + ", media: " + type);
        }
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean audio) throws Exception {
        sendPacket(getAnyConnector(audio), packet);
    }

    /**
     * Command units go through getAnyConnector(false), so they use the audio connector once it is
     * connected.
     */
    @Override
    void sendCommandUnits(BasicCMDUnitReq... unitReqs) throws Exception {
        sendCommandUnits(getAnyConnector(false), unitReqs);
    }

    /**
     * Which relay sessions are closed follows the config's media type. An unmatched type closes
     * none.
     */
    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {
        boolean audio = false;
        boolean video = false;
        switch (config.getMediaType()) {
        case AUDIO_VIDEO:
            audio = video = true;
            break;
        case AUDIO_ONLY:
            audio = true;
            break;
        case VIDEO_ONLY:
            video = true;
            break;
        default:
            break;
        }

        if (audio) {
            stopAndCloseRelaySession(this.audioConnector);
        }
        if (video) {
            stopAndCloseRelaySession(this.videoConnector);
        }
    }

    /**
     * With audio true, the audio connector is returned even if it is null or unconnected.
     * Otherwise a connected audio connector wins over a connected video one, and null is returned
     * when neither is connected.
     */
    private INvIoConnector getAnyConnector(boolean audio) {
        if (audio) {
            return NvCameraDoorBellService.this.audioConnector;
        } else if (isConnected(NvCameraDoorBellService.this.audioConnector)) {
            return NvCameraDoorBellService.this.audioConnector;
        } else if (isConnected(NvCameraDoorBellService.this.videoConnector)) {
            return NvCameraDoorBellService.this.videoConnector;
        }
        LOG.warn("no connector available");
        return null;
    }

}
