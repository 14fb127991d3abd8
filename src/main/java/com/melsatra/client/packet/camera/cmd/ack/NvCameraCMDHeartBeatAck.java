/*
 * Heartbeat acknowledgement with no payload: reading defers entirely to the base class, and
 * writing first sets P to a fresh empty array, so each write starts from an empty P.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDHeartBeatAck extends BasicCMDUnitACK {

    public NvCameraCMDHeartBeatAck() {
        super(15);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        return super.writeToTarget();
    }
}
