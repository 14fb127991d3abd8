/*
 * Reads an optional device ID and SSID from the first two positions of the base class's P array.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastWiFiConfigSucceedReq extends BasicCMDUnitReq {
    public String deviceID;
    public String ssid;

    public NvCameraCMDBroadcastWiFiConfigSucceedReq() {
        super(9);
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        super.readFromTarget(obj);
        if(P == null) {
            return;
        }

        // Length checks make both entries optional: a one-element array sets only deviceID and
        // leaves ssid unchanged.
        final int len = P.length();
        if(len > 0) {
            this.deviceID = P.getString(0);
        }
        if(len > 1) {
            this.ssid = P.getString(1);
        }
    }
}
