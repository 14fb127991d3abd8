/*
 * Numbers the command unit types and tells requests from acknowledgements by which key a JSON
 * object carries: "Q" marks a request and "A" marks an ack. The parse helpers return 0 when a key
 * is missing, so callers must treat 0 as "no usable type or version".
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdUnitConstants {

    private static final String KEY_V = "V";
    
    private static final String KEY_Q = "Q";      // request unit
    private static final String KEY_A = "A";      // ack unit
    
    /**
     * Types 1 to 15 each select a concrete packet class in the factory; 0 is the value returned
     * when neither unit key is present.
     */
    public final static int    UNKNOWN_PACKET                      = 0;
    public final static int    NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA = 1;
    public final static int    NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA   = 2;
    public final static int    NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA  = 3;
    public final static int    NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT  = 4;
    public final static int    NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA            = 5;
    public final static int    NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA   = 6;
    public final static int    NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA   = 7;
    public final static int    NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA = 8;
    public final static int    NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT  = 9;
    public final static int    NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT  = 10;
    public final static int    NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT  = 11;
    public final static int    NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG  = 12;
    public final static int    NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA = 13;
    public final static int    NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT = 14;
    public final static int    NETVIEW_CT2CA_HEART_BEAT = 15;

    /**
     * "Q" is checked first, so an object holding both keys reports the request type. For example,
     * {"Q":5,"A":3} gives 5.
     */
    public static int parseUnitType(JSONObject json) throws JSONException {
        int type = 0;
        if (JSONUtils.isValid(json, KEY_Q))
            type = json.getInt(KEY_Q);
        else if (JSONUtils.isValid(json, KEY_A))
            type = json.getInt(KEY_A);
        return type;
    }
    
    /**
     * A missing "V" gives 0, which neither factory version branch accepts.
     */
    public static int parseUnitVersion(JSONObject json) throws JSONException {
        int version = 0;
        if(JSONUtils.isValid(json, KEY_V))
            version = json.getInt(KEY_V);
        return version;
    }
    
    public static boolean hasUnitRequest(JSONObject json) {
        return JSONUtils.isValid(json, KEY_Q);
    }
    
    public static boolean hasUnitAck(JSONObject json) {
        return JSONUtils.isValid(json, KEY_A);
    }
}
