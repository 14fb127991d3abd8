/*
 * Holds one acknowledgement unit as a JSON object: the type under "A", the version under "V", a
 * result code under "C" and an optional array payload under "P". readFromTarget overwrites only
 * the fields whose keys pass JSONUtils.isValid, so any key that is absent keeps its constructor or
 * earlier value. writeToTarget always emits A, V and C, and emits P only when it is non-null. The
 * static getType and getVersion read a raw object without building a unit, and return 0 when the
 * key is missing.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.common.ENvReturnResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicCMDUnitACK implements INvPacket<JSONObject, JSONException> {
    
    private static final String KEY_A = "A";
    private static final String KEY_V = "V";
    private static final String KEY_C = "C";
    private static final String KEY_P = "P";

    /**
     * Defaults before any read: type 0, version 1, result OK and no payload.
     */
    public int             A = 0;
    public int             V = 1;
    public ENvReturnResult C = ENvReturnResult.OK;
    public JSONArray       P = null;
    
    public BasicCMDUnitACK(int type, int version) {
        this.A = type;
        this.V = version;
    }
    
    /**
     * Version defaults to 1, so the factory treats the unit as a V1 ack unless "V" is overwritten.
     */
    public BasicCMDUnitACK(int type) {
        this(type, 1);
    }

    @Override
    public void readFromTarget(JSONObject packet) throws JSONException {
        if(packet == null)
            return;
        
        if(JSONUtils.isValid(packet, KEY_A))
            this.A          = packet.getInt(KEY_A);
        if(JSONUtils.isValid(packet, KEY_V))
            this.V          = packet.getInt(KEY_V);
        // "C" is an ordinal into ENvReturnResult; a number outside its range gives UNKNOWN.
        // Reordering the enum changes the meaning of every code.
        if(JSONUtils.isValid(packet, KEY_C)) {
            int c = packet.getInt(KEY_C);
            this.C          = c >= 0 && c < ENvReturnResult.values().length ? ENvReturnResult.values()[c] : ENvReturnResult.UNKNOWN;
        }
        if(JSONUtils.isValid(packet, KEY_P))
            this.P          = packet.getJSONArray(KEY_P);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONObject packet = new JSONObject();
        packet.put(KEY_A, A);
        packet.put(KEY_V, V);
        packet.put(KEY_C, C.ordinal());
        // Leaving P null drops the "P" key entirely rather than writing an empty array.
        if(this.P != null)
            packet.put(KEY_P, this.P);
        return packet;
    }
    
    /**
     * A missing "A" yields 0, the same value CmdUnitConstants uses for an unknown packet.
     */
    public static int getType(JSONObject packet) throws JSONException{
        if(JSONUtils.isValid(packet, KEY_A)){
            return packet.getInt(KEY_A);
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
