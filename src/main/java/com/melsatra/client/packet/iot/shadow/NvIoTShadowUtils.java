/*
 * Builds a shadow update document from one packet. makeShadow serializes the packet with
 * writeToTarget, asks getShadowKey whether that packet type belongs under a named key, and then
 * nests the result under state and desired.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NvIoTShadowUtils {

    public static JSONObject makeShadow(NvIoTPacket packet) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject state = new JSONObject();

        // A null key or an empty code means no extra wrapping. For example, an NvIoTDeviceMotion
        // packet gives {STATE code: {DESIRED code: {MOTION code: packet JSON}}}, while a packet
        // type that getShadowKey doesn't know puts its JSON directly under desired.
        ENvIoTKeys key = getShadowKey(packet);
        // The packet must be non-null, because writeToTarget is called on it directly.
        JSONObject full = packet.writeToTarget();
        if ((key != null)&&(!StringUtils.isNullOrEmpty(key.getCode()))) {
            JSONObject obj = new JSONObject();
            JSONUtils.put(obj, key.getCode(), full);
            full = obj;
        }
        JSONUtils.put(state, ENvIoTKeys.DESIRED.getCode(), full);
        JSONUtils.put(root, ENvIoTKeys.STATE.getCode(), state);

        return root;
    }

    /**
     * Maps four packet types to their keys. Any other type, and null, yields null, which means no
     * wrapping key.
     */
    public static ENvIoTKeys getShadowKey(NvIoTPacket packet) {
        if (packet == null) {
            return null;
        }
        if (packet instanceof NvIoTDeviceMotion) {
            return ENvIoTKeys.MOTION;
        }
        else if (packet instanceof NvIoTDeviceLightTimer) {
            return ENvIoTKeys.LIGHT_TIMER;
        }
        else if (packet instanceof NvIoTDeviceChime) {
            return ENvIoTKeys.CHIME;
        }
        else if (packet instanceof NvIotSoundDetection) {
            return ENvIoTKeys.SOUND_DETECT;
        }
        else {
            return null;
        }
    }
}
