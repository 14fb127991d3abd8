/*
 * Handles packets arriving on an SSL connection, chosen by header type. Media frames go to the
 * control callback. Command packets and transfer-session start requests carry JSON units, which
 * are parsed into channel, plugin and error events. Login acks report failures, and a stop-session
 * request reports an error and then closes the connection. If counters were given through
 * setCounters, total, video and audio byte counts are updated as packets pass. Connection open,
 * loss and exceptions go to a separate I/O callback, and the channel lists taken from acks are
 * kept in public fields.
 */
package com.melsatra.client.ssl.socket;

import com.belvenix.net.packet.NetviewPacket;
import com.belvenix.net.packet.tran.CT2T_LOGIN_ACKPKT;
import com.belvenix.net.packet.tran.LOGIN_FAILURE_REASON;
import com.belvenix.net.packet.tran.T2CT_START_TRANSESSION_REQPKT;
import com.belvenix.net.packet.tran.T2CT_STOP_TRANSESSION_REQPKT;
import com.melsatra.clientj.camera.cmdunit.CmdUnitConstants;
import com.melsatra.clientj.camera.cmdunit.ack.ClientListChannelInfoAck;
import com.melsatra.clientj.camera.cmdunit.ack.ClientListPluginInfoAck;
import com.melsatra.clientj.camera.cmdunit.ack.ClientSelectChannelAck;
import com.melsatra.clientj.camera.cmdunit.req.CameraSendErrorToClientReq;
import com.melsatra.clientj.camera.control.NVCameraConnectionType;
import com.melsatra.clientj.camera.control.NVCameraControlCallbackInterf;
import com.melsatra.clientj.camera.control.NVStreamCounterInterf;
import com.melsatra.clientj.camera.control.impl.v3.NVCameraControlIOHandlerCallbackInterf;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.net.pakcet.CT2CA_CMD_PKT;
import com.melsatra.clientj.camera.net.pakcet.CT2CA_DATA_PKT;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;
import com.melsatra.clientj.shade.org.json.JSONArray;
import com.melsatra.clientj.shade.org.json.JSONObject;

import java.util.List;

public class NVDeviceSSLIOHandler implements NVSSLIOHandler {

    private NVCameraControlCallbackInterf callback;
    private NVCameraControlIOHandlerCallbackInterf ioHandlerCallback;
    public NVCameraConnectionType connectionType;
    public List<NVCameraChannelInfo> allChannels;
    public List<NVCameraChannelInfo> currentChannels;
    public NVStreamCounterInterf videoStreamCounter;
    public NVStreamCounterInterf audioStreamCounter;
    public NVStreamCounterInterf totalStreamCounter;
    /**
     * Set to true when a start-transfer-session request arrives; it is never set back to false
     * here.
     */
    public volatile Boolean tranSessionReady = false;

    /**
     * With this constructor both callbacks are null. Packets are still parsed, but every callback
     * use is null-checked, so no events are delivered.
     */
    public NVDeviceSSLIOHandler() {
    }

    public NVDeviceSSLIOHandler(final NVCameraControlCallbackInterf callbackInterf,
                                final NVCameraConnectionType connectionType,
                                NVCameraControlIOHandlerCallbackInterf ioCallbackInterf) {
        this.callback = callbackInterf;
        this.connectionType = connectionType;
        this.ioHandlerCallback = ioCallbackInterf;
    }

    /**
     * Any counter can be null, and each is updated only when it is set.
     */
    public void setCounters(NVStreamCounterInterf videoStreamCounterInterf, NVStreamCounterInterf audioStreamCounterInterf, NVStreamCounterInterf totalStreamCounterInterf) {
        videoStreamCounter = videoStreamCounterInterf;
        audioStreamCounter = audioStreamCounterInterf;
        totalStreamCounter = totalStreamCounterInterf;
    }

    @Override
    public void messageReceived(NetviewPacket pkt, NVSSLConnector connector) {
        if (totalStreamCounter != null) {
            // Counts the body bytes of every packet, including types not handled below; head bytes
            // are not counted.
            totalStreamCounter.plus(pkt.bodyBuf == null ? 0 : pkt.bodyBuf.length);
        }

        int type = pkt.head.getHeadType();

        System.out.println("RecvBodyType:" + type);

        // Media packets are left out of this debug print because their bodies are media frames,
        // not text.
        if (type != 201) {
            if (pkt.bodyBuf != null)
                System.out.println("RecvBody:"
                        + new String(pkt.bodyBuf));
        }

        if (type == 201) {
            CT2CA_DATA_PKT datapkt = new CT2CA_DATA_PKT();
            // Media packets that fail to decode are dropped without notice. A frame is counted as
            // video or audio by its own flag, using the media data length rather than the packet
            // body length.
            if (datapkt.decode(pkt)) {
                if (videoStreamCounter != null && datapkt.mediaFrame.isVideoFrame()) {
                    System.out.println("video dataLength:" + datapkt.mediaFrame.getMediaData().length);
                    videoStreamCounter.plus(datapkt.mediaFrame.getMediaData().length);
                }

                if (audioStreamCounter != null && datapkt.mediaFrame.isAudioFrame()) {
                    System.out.println("aduio dataLength:" + datapkt.mediaFrame.getMediaData().length);
                    audioStreamCounter.plus(datapkt.mediaFrame.getMediaData().length);
                }

                if (callback != null) callback.onMediaAvaliable(datapkt.mediaFrame);
            }
        } else if (type == 200) {
            CT2CA_CMD_PKT cmdpkt = new CT2CA_CMD_PKT();
            if (cmdpkt.decode(pkt)) {
                // Units are handled only when a callback exists, so without one even the channel
                // lists from this packet type are not stored.
                if (callback != null && cmdpkt.jsonArray != null)
                    for (int i = 0; i < cmdpkt.jsonArray.length(); i++) {
                        handleCMDUnit(cmdpkt.jsonArray.getJSONObject(i));
                    }
            }
        } else if (type == 246) {
            // The session is marked ready before decoding, so the flag is set even if the request
            // fails to decode.
            synchronized (tranSessionReady) {
                tranSessionReady = true;
            }

            T2CT_START_TRANSESSION_REQPKT req = new T2CT_START_TRANSESSION_REQPKT();
            if (req.decode(pkt)) {
                // The raw data is read as a JSON array of command units and handled the same way
                // as type 200, but without that branch's callback check.
                if(req.rawdata != null && req.rawdata.length > 0) {
                    JSONArray jsonArray = new JSONArray(new String(req.rawdata));
                    if(jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            handleCMDUnit(jsonArray.getJSONObject(i));
                        }
                    }
                }
            }
        } else if (type == 237) {
            CT2T_LOGIN_ACKPKT ack = new CT2T_LOGIN_ACKPKT();

            if (ack.decode(pkt)) {
                System.out.println("LoginTranServerAcK:" + ack.packetType);
                // Only a reason other than SUCCESS reaches the callback; a successful login
                // produces no event.
                if (ack.failureReason != LOGIN_FAILURE_REASON.SUCCESS) {
                    if (callback != null) callback.onClientError(ack);
                }
            } else {
                System.out.println("LoginTranServerACK ERROR.");
            }
        } else if (type == 247) {
            System.out.println("Stop TranSession transfer recved..");
            T2CT_STOP_TRANSESSION_REQPKT ack = new T2CT_STOP_TRANSESSION_REQPKT();

            if (ack.decode(pkt)) {
                if (callback != null) {
                    callback.onClientError(ack);
                    System.out.println("Doorbell supports 3 minutes call, time is up.");
                }
            }
            // Closes the connection whether or not the request decodes and whether or not a
            // callback is set.
            connector.close();
        } else if (type == 263) {
            // The body is read as text and passed to onRingCallComplete. Packet types not matched
            // above are ignored.
            System.out.println("RingCall ACK scuess:" + new String(pkt.bodyBuf));
            if (callback != null) callback.onRingCallComplete(new String(pkt.bodyBuf));
        }
    }

    @Override
    public void messageSent(NetviewPacket pkt) {

    }

    @Override
    public void exceptionCaught(Exception e) {
        e.printStackTrace();

        // Only signals that an error happened; the exception itself is not passed on.
        if (ioHandlerCallback != null) ioHandlerCallback.onErrorHappend();
    }

    /**
     * CmdUnitConstants gives the unit type, which picks the ack class; unknown types are ignored.
     * For example, a type 3 unit replaces currentChannels and reports the selection, while a type
     * 2 unit only replaces allChannels and reports nothing.
     */
    private void handleCMDUnit(JSONObject jsonObject) {
        int cmdType = CmdUnitConstants.parseUnitType(jsonObject);
        switch (cmdType) {
            case 2: { // list channel info ack
                ClientListChannelInfoAck ack = new ClientListChannelInfoAck();
                ack.readFromJSON(jsonObject);
                allChannels = ack.channels;
            }
            break;
            case 3: { // select channel ack
                ClientSelectChannelAck ack = new ClientSelectChannelAck();
                ack.readFromJSON(jsonObject);
                currentChannels = ack.channels;
                if (callback != null) callback.onChannelSelected(currentChannels);
            }
            break;
            case 6: { // list plugin info ack
                ClientListPluginInfoAck ack = new ClientListPluginInfoAck();
                ack.readFromJSON(jsonObject);
                if (callback != null) {
                    // Reports each plugin with its own callback.
                    for (NVCameraPluginInfo pluginInfo : ack.plugins)
                        callback.onPluginInfoAvaliable(pluginInfo);
                }
            }
            break;
            case 11: { // error sent to the client
                CameraSendErrorToClientReq req = new CameraSendErrorToClientReq();
                req.readFromJSON(jsonObject);
                if (callback != null) callback.onErrorFromClientHappend(req.errCode);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onConnected() {
        // Passes on the connection type given at construction, so the receiver knows which kind of
        // link opened.
        if (ioHandlerCallback != null) ioHandlerCallback.onConnectionOpen(connectionType);
    }

    @Override
    public void onConnectionLost() {
        if (ioHandlerCallback != null) ioHandlerCallback.onConnectionLost();
    }
}
