/*
 * Acknowledgement with no payload fields: writing resets P to an empty array before the base
 * write, and reading adds nothing to the base read.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSetPluginInfoAck extends BasicCMDUnitACK {
    public NvCameraCMDSetPluginInfoAck() {
        super(7);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
    }
}
