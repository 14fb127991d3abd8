/*
 * Dispatches packets arriving on a MINA session for one camera connection. Media frames update the
 * byte counters and then go to the client callback. Command packets and session-start requests
 * carry JSON arrays whose units are parsed by handleCMDUnit. Session open, close and exceptions go
 * to a separate I/O callback, and an exception also closes the session. Channel lists are kept in
 * public fields for later reads, and tranSessionReady is raised once the server starts the
 * transfer session.
 */
package com.melsatra.clientj.camera.control.impl.v3;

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
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.net.pakcet.CT2CA_CMD_PKT;
import com.melsatra.clientj.camera.net.pakcet.CT2CA_DATA_PKT;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;
import com.melsatra.clientj.shade.org.json.JSONArray;
import com.melsatra.clientj.shade.org.json.JSONObject;

import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

public class NVCameraControlIOHandler extends IoHandlerAdapter {
    private NVCameraControlCallbackInterf callback;
    public  NVCameraConnectionType connectionType;
    private NVCameraControlIOHandlerCallbackInterf ioHandlerCallback;

    /**
     * Each counter stays null until setCounters runs; every use checks for null, so without them
     * no bytes are counted.
     */
    public  NVStreamCounterInterf videoStreamCounter;
    public  NVStreamCounterInterf audioStreamCounter;
    public  NVStreamCounterInterf totalStreamCounter;
    
    /**
     * Replaced as a whole by each select-channel ack (unit type 3) and handed to
     * onChannelSelected; allChannels is replaced by each channel-list ack (unit type 2) with no
     * callback.
     */
    public  List<NVCameraChannelInfo> currentChannels;
    public  List<NVCameraChannelInfo> allChannels;
    
    /**
     * Set to true when a start-transfer-session packet (type 246) arrives; this class never sets
     * it back to false.
     */
    public  volatile Boolean tranSessionReady = false;
    
    public NVCameraControlIOHandler(NVCameraControlCallbackInterf callbackInterf, NVCameraConnectionType type, NVCameraControlIOHandlerCallbackInterf ioHandlerCallbackInterf){
        this.callback = callbackInterf;
        this.connectionType = type;
        this.ioHandlerCallback = ioHandlerCallbackInterf;
    }
    
    /**
     * Any argument may be null to turn off that count. The total counter adds the body length of
     * every packet, while the other two add only decoded media bytes by frame kind.
     */
    public void setCounters(NVStreamCounterInterf videoStreamCounter, NVStreamCounterInterf audioStreamCounter, NVStreamCounterInterf totalStreamCounter){
        this.videoStreamCounter = videoStreamCounter;
        this.audioStreamCounter = audioStreamCounter;
        this.totalStreamCounter = totalStreamCounter;
    }
    
    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        // The I/O callback is optional; with none set, open, close and error events are dropped.
        if(ioHandlerCallback != null){
            ioHandlerCallback.onConnectionOpen(connectionType);
        }
    }
    
    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        if(ioHandlerCallback != null)
            ioHandlerCallback.onConnectionLost();
    }
    
    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        // Prints the trace, notifies the I/O callback, then closes the session at once, which
        // leads MINA to call sessionClosed and so onConnectionLost.
        cause.printStackTrace();
        super.exceptionCaught(session, cause);
        if(ioHandlerCallback != null)
            ioHandlerCallback.onErrorHappend();
        session.closeNow();
    }
    
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        // Expects the codec to hand over NetviewPacket objects; any other message type throws
        // ClassCastException here.
        NetviewPacket netviewPacket = (NetviewPacket) message;
        if(totalStreamCounter != null){
            // Counts before dispatch, so packets that later fail to decode are still counted; a
            // null body counts as zero.
            totalStreamCounter.plus(netviewPacket.bodyBuf == null ? 0 : netviewPacket.bodyBuf.length); 
        }
        
        int type = netviewPacket.head.getHeadType();
        System.out.println("RecvBodyType:"+type);
        // Media bodies are binary and are left out of the debug print.
        if(type != 0xc9 && netviewPacket.bodyBuf != null){
            System.out.println("RecvBody:"+new String(netviewPacket.bodyBuf));
        }
        if(type == 0xc9){//media data
            CT2CA_DATA_PKT datapkt = new CT2CA_DATA_PKT();
            // Only frames that decode are counted and delivered; a decoded frame that is neither
            // video nor audio reaches the callback uncounted.
            if(datapkt.decode(netviewPacket)){
                if(videoStreamCounter != null && datapkt.mediaFrame.isVideoFrame()){
                    System.out.println("video dataLength:"+datapkt.mediaFrame.getMediaData().length);
                    videoStreamCounter.plus(datapkt.mediaFrame.getMediaData().length);
                }
                if(audioStreamCounter != null && datapkt.mediaFrame.isAudioFrame()){
                    System.out.println("aduio dataLength:"+datapkt.mediaFrame.getMediaData().length);
                    audioStreamCounter.plus(datapkt.mediaFrame.getMediaData().length);
                }
                
                if(callback != null){
                    callback.onMediaAvaliable(datapkt.mediaFrame);
                }
            }
        }
        else if(type == 0xc8){//command units
            CT2CA_CMD_PKT cmdpkt = new CT2CA_CMD_PKT();
            if(cmdpkt.decode(netviewPacket)){
                // Units are handled only when a client callback exists, so with a null callback
                // allChannels and currentChannels are never updated from these packets.
                if(callback != null && cmdpkt.jsonArray != null){
                    for(int i=0; i<cmdpkt.jsonArray.length(); i++){
                        handleCMDUnit(cmdpkt.jsonArray.getJSONObject(i));
                    }
                }
            }
        }
        else if(type == 246){//start transfer session
            // The flag is raised before decoding, so it is true even if the request fails to
            // decode or carries no JSON.
            synchronized(tranSessionReady){
                tranSessionReady = true;
            }
            T2CT_START_TRANSESSION_REQPKT req = new T2CT_START_TRANSESSION_REQPKT();
            if(req.decode(netviewPacket)){
                if(req.rawdata != null && req.rawdata.length > 0){
                    // The raw data is read as a JSON array of command units, handled like those in
                    // 0xc8 packets but without the callback check.
                    JSONArray jsonArray = new JSONArray(new String(req.rawdata));
                    if(jsonArray != null){
                        for(int i=0; i<jsonArray.length(); i++){
                            handleCMDUnit(jsonArray.getJSONObject(i));
                        }
                    }
                }
            }
        }
        else if(type == 0xED){//login transfer ack
            CT2T_LOGIN_ACKPKT ack = new CT2T_LOGIN_ACKPKT();
            if(ack.decode(netviewPacket)){
                System.out.println("LoginTranServerAcK:" + ack.packetType);
                // Only a failed login is reported; a successful ack produces no callback.
                if(ack.failureReason != LOGIN_FAILURE_REASON.SUCCESS && callback != null){
                    callback.onClientError(ack);
                }
            }
            else{
                System.out.println("LoginTranServerACK ERROR.");
            }
        }
        else if(type == 247){//stop transfer session
            System.out.println("Stop TranSession transfer recved..");
            T2CT_STOP_TRANSESSION_REQPKT ack = new T2CT_STOP_TRANSESSION_REQPKT();
            if(ack.decode(netviewPacket)){
                if(callback != null){
                    callback.onClientError(ack);
                    System.out.println("Doorbell supports 3 minutes call, time is up.");
                }
            }
            // Runs whether or not the stop request decoded; close(false) lets queued writes flush
            // before the session closes.
            session.close(false);
        }
        else if(type == 263){//ring call complete
            System.out.println("RingCall ACK scuess:"+new String(netviewPacket.bodyBuf));
            if( callback != null ){
                // The whole body, decoded with the platform charset, is passed on as the token.
                callback.onRingCallComplete(new String(netviewPacket.bodyBuf));
            }
        }
        // Packets of any other type are ignored; every packet, handled or not, still reaches the
        // adapter's base method.
        super.messageReceived(session, message);
    }
    
    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
    }
    
    /**
     * Maps the unit type from parseUnitType to an ack class. Types 2 and 3 store channel lists, 6
     * reports plugins and 11 reports the camera's error code. Any other type is ignored. For
     * example, a type 3 unit sets currentChannels to its parsed list and onChannelSelected
     * receives that same list.
     */
    private void handleCMDUnit(JSONObject jsonObject){
        int cmdType = CmdUnitConstants.parseUnitType(jsonObject);
        switch(cmdType){
            case 2://channel list ack
            {
                ClientListChannelInfoAck ack = new ClientListChannelInfoAck();
                ack.readFromJSON(jsonObject);
                // Stored without notifying the client; a caller must read allChannels to see it.
                allChannels = ack.channels;
            }
            break;
            case 3://select channel ack
            {
                ClientSelectChannelAck ack = new ClientSelectChannelAck();
                ack.readFromJSON(jsonObject);
                currentChannels = ack.channels;
                if(callback != null)
                    callback.onChannelSelected(currentChannels);
            }
            break;
            case 6://plugin list ack
            {
                ClientListPluginInfoAck ack = new ClientListPluginInfoAck();
                ack.readFromJSON(jsonObject);
                if(callback != null){
                    // Each plugin is reported by its own call, in list order.
                    for(NVCameraPluginInfo info : ack.plugins){
                        callback.onPluginInfoAvaliable(info);
                    }
                }
            }
            break;
            case 11://error sent by camera
            {
                CameraSendErrorToClientReq req = new CameraSendErrorToClientReq();
                req.readFromJSON(jsonObject);
                if(callback != null){
                    // Only the numeric code is passed on, not the rest of the request.
                    callback.onErrorFromClientHappend(req.errCode);
                }
            }
                break;
            default:
                break;
        }
    }
}
