/*
 * Carries a Wi-Fi setting to cameras as one JSON object inside P, built from three string fields
 * on write and taken back from the first element of P on read.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives cameras on the LAN the Wi-Fi to join: P is [{ssid, passwd, key}].
 */
public class NvCameraCMDBroadcastWifiConfigReq extends BasicCMDUnitReq {
    public String ssid;
    public String password;
    public String encryptionKey;

    public NvCameraCMDBroadcastWifiConfigReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG);
    }

    public NvCameraCMDBroadcastWifiConfigReq(String ssid, String password, String encryptionKey) {
        this();
        this.ssid = ssid;
        this.password = password;
        this.encryptionKey = encryptionKey;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // JSONObject.put with a null value stores no key, so a null field is left out of the
        // object rather than written.
        P = new JSONArray().put(new JSONObject().put("ssid", ssid).put("passwd", password).put("key", encryptionKey));
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // An empty or absent P leaves the fields as they were; only the first object is read, and
        // a missing key gives null.
        if (P != null && P.length() > 0) {
            JSONObject config = P.getJSONObject(0);
            ssid = config.optString("ssid", null);
            password = config.optString("passwd", null);
            encryptionKey = config.optString("key", null);
        }
    }
}
