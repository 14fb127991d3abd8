/*
 * Turns incoming JSON command objects into typed packet instances, and packets back into JSON.
 * decodePacket reads the type and version first. It routes on whether the object carries an ack
 * key or a request key, then on the version, then on the type, and constructs a fresh packet that
 * parses the same JSON through readFromTarget. Any version other than 1 or 2, or any type without
 * a case, resolves to one shared unknown-packet instance. encodePacket simply delegates to the
 * packet's own writeToTarget.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.INvPacketFactory;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigSucceedAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDCloseChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDFaceDetectAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDHeartBeatAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListChannelInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSendErrorToClientAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSetPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUnknownPacket;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateAudioDirectionAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateDownloadStatusAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateReplayTimeAck;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWiFiConfigSucceedReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWifiConfigReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDCloseChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDFaceDetectReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListChannelInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSendErrorToClientReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateDownloadStatusReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateReplayTimeReq;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no instance fields; per-call state lives in locals, and the static unknown packet is the
 * only object shared across calls.
 */
public class NvCameraCMDPacketFactory implements INvPacketFactory<JSONObject, JSONException, INvPacket<JSONObject, JSONException>> {

    private static final Logger LOG  = LoggerFactory.getLogger(NvCameraCMDPacketFactory.class.getSimpleName());

    /**
     * One instance is returned for every fallback. When a version or type has no match,
     * decodePacket still calls readFromTarget on this same shared object.
     */
    private static final NvCameraCMDUnknownPacket UNKNOWN_PACKET = new NvCameraCMDUnknownPacket();
    
    @Override
    public INvPacket<JSONObject, JSONException> decodePacket(JSONObject packet) throws JSONException {
        INvPacket<JSONObject, JSONException> out = null;
        // Both values are read before routing. With neither unit key present the type is 0, and
        // the object reaches the error branch below.
        int type = CmdUnitConstants.parseUnitType(packet);
        int version = CmdUnitConstants.parseUnitVersion(packet);

        // The ack key is tested first, so an object with both "A" and "Q" decodes as an ack even
        // though parseUnitType took its type from "Q".
        if(CmdUnitConstants.hasUnitAck(packet)) {
            out = decodeAckPacket(type, version);
        } else if(CmdUnitConstants.hasUnitRequest(packet)) {
            out = decodeRequestPacket(type, version);
        } else {
            LOG.error("packet with unknown unit!");
        }
        
        // out can be null only on the neither-key branch, because the version and type switches
        // always assign a packet, falling back to UNKNOWN_PACKET.
        if(out == null) {
            LOG.warn("null packet!");
            out = UNKNOWN_PACKET;
        } else {
            // The chosen packet parses the very JSON it was picked from, so any fields present on
            // the wire replace its constructor defaults.
            out.readFromTarget(packet);
        }
        
        return out;
    }
    
    @Override
    public JSONObject encodePacket(INvPacket<JSONObject, JSONException> packet) throws JSONException {
        // A null packet still produces JSON, namely the unknown packet's encoding, so callers
        // never receive null here. Exceptions from writeToTarget propagate.
        if(packet == null) {
            LOG.warn("null packet!");
            return UNKNOWN_PACKET.writeToTarget();
        } else {
            return packet.writeToTarget();
        }
    }
    
    /**
     * Only versions 1 and 2 are accepted. For example, {"A":3} has no "V", so parseUnitVersion
     * gives 0 and the result is UNKNOWN_PACKET, even though a V1 select-channel ack exists.
     */
    private INvPacket<JSONObject, JSONException> decodeAckPacket(int type, int version) {
        INvPacket<JSONObject, JSONException> out = null;
        
        switch(version) {
        case 1:
            out = getAckPacketV1(type);
            break;
        case 2:
            out = getAckPacketV2(type);
            break;
        default:
            LOG.error("invalid version!");
            out = UNKNOWN_PACKET;
            break;
        }

        return out;
    }
    
    /**
     * Mirrors decodeAckPacket for request units, with the same version rule and the same fallback.
     */
    private INvPacket<JSONObject, JSONException> decodeRequestPacket(int type, int version) {
        INvPacket<JSONObject, JSONException> out = null;
        
        switch(version) {
        case 1:
            out = getRequestPacketV1(type);
            break;
        case 2:
            out = getRequestPacketV2(type);
            break;
        default:
            LOG.error("invalid version!");
            out = UNKNOWN_PACKET;
            break;
        }

        return out;
    }

    /**
     * Public, so callers can build an empty V1 ack for a type directly. Every call returns a new
     * instance except on the fallback path.
     */
    public INvPacket<JSONObject, JSONException> getAckPacketV1(int type) {
        INvPacket<JSONObject, JSONException> out = null;
        // All fifteen types from 1 to 15 have a case here. Each also has a matching case in
        // getRequestPacketV1, so the unit key, not the type number, decides which class is built.
        switch (type) {
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
        {
            out = new NvCameraCMDLoginToCameraAck();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA:
        {
            out = new NvCameraCMDListChannelInfoAck();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDSelectChannelAck();
        }
            break;

        // Type 4 appears among the ack cases even though it also exists as a request. For example,
        // {"A":4,"V":1} builds an NvCameraCMDUpdateReplayTimeAck.
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT:
        {
            out = new NvCameraCMDUpdateReplayTimeAck();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA:
        {
            out = new NvCameraCMDListPluginInfoAck();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA:
        {
            out = new NvCameraCMDUpdateAudioDirectionAck();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA:
        {
            out = new NvCameraCMDSetPluginInfoAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
        {
            out = new NvCameraCMDBroadcastDiscoveryAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT:
        {
            out = new NvCameraCMDBroadcastWiFiConfigSucceedAck();
        }
            break;
        
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT:
        {
            out = new NvCameraCMDUpdateDownloadStatusAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT:
        {
            out = new NvCameraCMDSendErrorToClientAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG:
        {
            out = new NvCameraCMDBroadcastWiFiConfigAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDCloseChannelAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT:
        {
            out = new NvCameraCMDFaceDetectAck();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_HEART_BEAT:
        {
            out = new NvCameraCMDHeartBeatAck();
        }
            break;
        
        // Type 0 and any number outside 1 to 15 land here and share the unknown packet.
        default:
            LOG.error("invalid type!");
            out = UNKNOWN_PACKET;
            break;
        }
        
        return out;
    }

    /**
     * Same fifteen types as getAckPacketV1, listed in a different order; the order of cases has no
     * effect on which one matches.
     */
    public INvPacket<JSONObject, JSONException> getRequestPacketV1(int type) {
        INvPacket<JSONObject, JSONException> out = null;
        switch (type) {
        
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
        {
            out = new NvCameraCMDClientLoginReq();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA:
        {
            out = new NvCameraCMDListChannelInfoReq();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA:
        {
            out = new NvCameraCMDListPluginInfoReq();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDSelectChannelReq();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT:
        {
            out = new NvCameraCMDUpdateReplayTimeReq();
        }
            break;

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA:
        {
            out = new NvCameraCMDUpdateAudioDirectionReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA:
        {
            out = new NvCameraCMDSetPluginInfoReq();
        }
            break;
            
        // Type 8 also has a V2 request class; which one is built depends only on the "V" value.
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
        {
            out = new NvCameraCMDBroadcastDeviceDiscoveryReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT:
        {
            out = new NvCameraCMDBroadcastWiFiConfigSucceedReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT:
        {
            out = new NvCameraCMDUpdateDownloadStatusReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT:
        {
            out = new NvCameraCMDSendErrorToClientReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG:
        {
            out = new NvCameraCMDBroadcastWifiConfigReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDCloseChannelReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT:
        {
            out = new NvCameraCMDFaceDetectReq();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_HEART_BEAT:
        {
            out = new NvCameraCMDHeartBeatReq();
        }
            break;
            
        default:
            LOG.error("invalid type!");
            out = UNKNOWN_PACKET;
            break;
        }
        return out;
    }
    
    /**
     * V2 covers only types 1, 3 and 8. For example, {"A":2,"V":2} decodes to the unknown packet
     * even though type 2 exists under V1.
     */
    public INvPacket<JSONObject, JSONException> getAckPacketV2(int type) {
        INvPacket<JSONObject, JSONException> out = null;
        
        switch (type) {
        
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
        {
            out = new NvCameraCMDLoginToCameraAckV2();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDSelectChannelAckV2();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
        {
            out = new NvCameraCMDBroadcastDiscoveryAckV2();
        }
            break;
        
        // Any type without a V2 class falls back here rather than to its V1 class.
        default:
            LOG.error("invalid type!");
            out = UNKNOWN_PACKET;
            break;
        }
        return out;    
    }

    /**
     * Covers the same three types as getAckPacketV2. All other request types sent with "V":2
     * become the unknown packet.
     */
    public INvPacket<JSONObject, JSONException> getRequestPacketV2(int type) {
        INvPacket<JSONObject, JSONException> out = null;
        
        switch (type) {

        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
        {
            out = new NvCameraCMDClientLoginReqV2();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
        {
            out = new NvCameraCMDSelectChannelReqV2();
        }
            break;
            
        case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
        {
            out = new NvCameraCMDBroadcastDeviceDiscoveryReqV2();
        }
            break;
        
        default:
            LOG.error("invalid type!");
            out = UNKNOWN_PACKET;
            break;
        }
        return out;    
    }
    
}
