/*
 * Parses a discovery acknowledgement: after the base class reads the target, the first five
 * entries of P supply the serial number, firmware version, listen address, port and key, in that
 * order.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastDiscoveryAck extends BasicCMDUnitACK {

    public String serialNumber;
    public String firmwareVersion;
    public String listenIP;
    public int listenPort;
    public String key;
    
    public NvCameraCMDBroadcastDiscoveryAck() {
        super(8);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // A null P leaves every field untouched; a missing or wrongly typed entry makes org.json
        // throw JSONException out of readFromTarget.
        if (null != P) {
            serialNumber = P.getString(0);
            firmwareVersion = P.getString(1);
            listenIP = P.getString(2);
            listenPort = P.getInt(3);
            key = P.getString(4);
        }
    }
    
}
