/*
 * Minimal packet that implements INvPacket directly: writing yields a new object with A, Q and V
 * all set to 0, and reading ignores its input entirely.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.INvPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUnknownPacket implements INvPacket<JSONObject, JSONException> {
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        return new JSONObject().put("A", 0).put("Q", 0).put("V", 0);
    }
    
    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
    }
}
