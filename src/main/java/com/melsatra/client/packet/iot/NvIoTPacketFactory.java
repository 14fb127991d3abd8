/*
 * Turns incoming IoT JSON into packet objects and packets back into JSON. decodePacket classifies
 * an object by the keys it carries, trying device shadow documents first, then shadow-update
 * documents, then payload messages. Payload messages get their concrete class from the action in
 * the topic string and the version field. The topic must already be stored in the object under the
 * topic key, which generateIoTObject does when it wraps a raw message, so wrapping comes before
 * decoding. An object matching none of the key sets maps to a shared unknown-packet instance.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.INvPacketFactory;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowUpdate;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowState;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTPacketFactory implements INvPacketFactory<JSONObject, JSONException, NvIoTPacket> {
    private static final Logger                 LOG                         = LoggerFactory.getLogger("NvIoTPacketFactory");
    
    /**
     * Tested before the payload keys, which also include VERSION, so the order of the checks in
     * decodePacket decides between overlapping key sets.
     */
    private static final ENvIoTKeys[]           SHADOW_PACKET_KEYS          = new ENvIoTKeys[]{
        ENvIoTKeys.STATE, ENvIoTKeys.METADATA, ENvIoTKeys.VERSION, ENvIoTKeys.TIMESTAMP
    };
    private static final ENvIoTKeys[]           SHADOW_UPDATE_PACKET_KEYS   = new ENvIoTKeys[]{
        ENvIoTKeys.CURRENT, ENvIoTKeys.PREVIOUS, ENvIoTKeys.TIMESTAMP
    };
    private static final ENvIoTKeys[]           COMMON_PACKET_KEYS          = new ENvIoTKeys[]{
        ENvIoTKeys.MESSAGE_ID, ENvIoTKeys.PAYLOAD, ENvIoTKeys.VERSION
    };
    
    /* === INvPacketFactory === */
    @Override
    public NvIoTPacket decodePacket(final JSONObject target) throws JSONException {
        if(isShadowPacket(target)) {
            final NvIoTShadowState shadow = new NvIoTShadowState();
            shadow.readFromTarget(target);
            // Metadata is processed after the read, and the caller receives the inner state rather
            // than the shadow wrapper.
            shadow.notifyMetaDataChanged();
            return shadow.getState();
        }
        if(isShadowUpdatePacket(target)) {
            final NvIoTDeviceShadowUpdate shadowUpdate = new NvIoTDeviceShadowUpdate();
            shadowUpdate.readFromTarget(target);
            return shadowUpdate;
        }
        if(isPayloadPacket(target)) {
            // getString throws JSONException when the topic key is absent, so payload messages
            // must be wrapped by generateIoTObject or carry that key themselves.
            String iotTopic = target.getString(IOT_TOPIC);
            ENvIoTAction action = NvIoTTopicUtils.getAction(iotTopic);
            final ENvIoTVersion version = NvIoTMessagePacket.getVersion(target);
            // An invalid action or version yields the unknown-packet instance rather than an
            // exception.
            final NvIoTPacket packet = getAckPacket(action, version);
            if(packet instanceof NvIoTMessagePacket) {
                // Topic data is decoded into the packet before the JSON read; annotated fields are
                // then filled from the JSON body.
                NvIoTTopicUtils.decodeTopic(iotTopic, (NvIoTMessagePacket) packet);
            }
            packet.readFromTarget(target);
            if(packet instanceof NvIoTShadowUpdate) {
                ((NvIoTShadowUpdate) packet).notifyMetaDataChanged();
            }
            return packet;
        }
        return getUnknownPacket();
    }

    @Override
    public JSONObject encodePacket(final NvIoTPacket packet) throws JSONException {
        // A null packet encodes to an empty object instead of failing; both branches below do the
        // same reflective write.
        if(packet == null) { return JSONUtils.emptyJSONObject(); }
        if(packet instanceof NvIoTMessagePacket) {
        	return packet.writeToTarget();
        } else {
            return packet.writeToTarget();
        }
    }
    
    /* === Public === */
    public static NvIoTPacket getAckPacket(final ENvIoTAction action, final ENvIoTVersion version) {
        // Both the action and the version must pass validation before any class is chosen.
        if(!ENvIoTAction.isValid(action) || !ENvIoTVersion.isValid(version)) {
            LOG.error("invalid ack: action:{}, version:{}", action, version);
            return getUnknownPacket();
        }
        final NvIoTPacket packet;
        switch (action) {
            case PLAY:
                packet = new NvIoTPlayResponse();
                break;
            // SHADOW_UPDATE and SHADOW share one response class.
            case SHADOW_UPDATE:
            case SHADOW:
                packet = new NvIoTShadowUpdate();
                break;
            case WIFI_LIST:
                packet = new NvCameraPluginParamWiFiList();
                break;
            case SYS_UPGRADE:
                packet = new NvIoTSysUpgradeResponse();
                break;
            case EXT_FORMAT:
                packet = new NvIoTExtFormatResponse();
                break;
            case ERROR:
                packet = new NvIoTReturnResult();
                break;
            default:
                LOG.error("invalid ack: action:{}, version:{}", action, version);
                packet = getUnknownPacket();
                break;
        }
        return packet;
    }

    private static final String  IOT_TOPIC      = "nv_iot_topic";
    private static final String  IOT_CLIENT_ID  = "nv_iot_client_id";
    public static JSONObject generateIoTObject(final String topic, final String message, final String clientID) throws JSONException {
    	// The message must be the text of a JSON object, otherwise the constructor throws
    	// JSONException; the topic and client ID are then put beside its own keys, replacing any
    	// keys of the same name.
    	final JSONObject jsonObj = new JSONObject(message);
    	jsonObj.put(IOT_TOPIC, topic);
    	jsonObj.put(IOT_CLIENT_ID, clientID);
    	return jsonObj;
    }
    
    /* === Internal Static === */
    private static boolean isPayloadPacket(final JSONObject json) {
        // A null object never counts as a payload packet; the key test itself is delegated to
        // JSONUtils.containKeys.
        return json != null && JSONUtils.containKeys(json, COMMON_PACKET_KEYS);
    }
    
    private static boolean isShadowPacket(final JSONObject json) {
        return json != null && JSONUtils.containKeys(json, SHADOW_PACKET_KEYS);
    }
    
    private static boolean isShadowUpdatePacket(final JSONObject json) {
        return json != null && JSONUtils.containKeys(json, SHADOW_UPDATE_PACKET_KEYS);
    }
    
    private static NvIoTPacket getUnknownPacket() {
        // Returns one shared instance, not a new object per call.
        return NvIoTUnknownPacket.INSTANCE;
    }
}
