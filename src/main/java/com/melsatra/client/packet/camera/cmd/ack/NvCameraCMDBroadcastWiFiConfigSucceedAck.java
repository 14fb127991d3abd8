/*
 * Reads the acknowledgement that, per its class comment, tells the client the camera is ready to
 * talk; the device ID and SSID are the first two entries of P.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the camera would broadcast this UDP datagram to inform client ready for talking
 */
public class NvCameraCMDBroadcastWiFiConfigSucceedAck extends BasicCMDUnitACK {

    public String deviceID;
    public String ssid;
    
    public NvCameraCMDBroadcastWiFiConfigSucceedAck() {
        super(9);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        if (null == P) return ;
        
        // Each entry is read only if present, so a one-entry P sets deviceID and leaves ssid null,
        // and an empty P sets neither.
        int size = P.length();
        if (size > 0) deviceID = P.getString(0);
        if (size > 1) ssid = P.getString(1);
    }
}
