/*
 * Request counterpart of the acknowledgement unit: the type sits under "Q", the version under "V"
 * and an optional array payload under "P", with no result code. Reading skips absent keys, so
 * fields keep their constructor values; for example {"Q":3} leaves V at 1 and P at null. Writing
 * always emits Q and V, and emits P only when it is set.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicCMDUnitReq implements INvPacket<JSONObject, JSONException> {
    
    private static final String KEY_Q = "Q";
    private static final String KEY_V = "V";
    private static final String KEY_P = "P";

    public int Q = 0;
    public int V = 1;
    public JSONArray P = null;
    
    public BasicCMDUnitReq(int type, int version) {
        this.Q = type;
        this.V = version;
    }

    public BasicCMDUnitReq(int type) {
        this(type, 1);
    }
    
    /**
     * The instance getters return the current fields, whether set by the constructor or by
     * readFromTarget.
     */
    public int getType() {
    	return Q;
    }
    
    public int getVersion() {
    	return V;
    }

    @Override
    public void readFromTarget(JSONObject packet) throws JSONException {
        if(packet == null)
            return;
        
        if(JSONUtils.isValid(packet, KEY_Q))
            this.Q          = packet.getInt(KEY_Q);
        if(JSONUtils.isValid(packet, KEY_V))
            this.V          = packet.getInt(KEY_V);
        if(JSONUtils.isValid(packet, KEY_P))
            this.P          = packet.getJSONArray(KEY_P);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put(KEY_Q, Q);
        packet.put(KEY_V, V);
        if(this.P != null)
            packet.put(KEY_P, this.P);
        return packet;
    }
    
    /**
     * A static overload with the same name as the instance getter; it reads a raw JSONObject and
     * gives 0 when "Q" is missing.
     */
    public static int getType(JSONObject packet) throws JSONException{
        if(JSONUtils.isValid(packet, KEY_Q)){
            return packet.getInt(KEY_Q);
        } else {
            return 0;
        }
    }

    public static int getVersion(JSONObject packet) throws JSONException{
        if(JSONUtils.isValid(packet, KEY_V)){
            return packet.getInt(KEY_V);
        } else {
            return 0;
        }
    }

}
