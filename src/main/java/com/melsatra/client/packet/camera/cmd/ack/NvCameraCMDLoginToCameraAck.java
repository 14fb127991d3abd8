/*
 * Login acknowledgement without fields of its own: both read and write defer unchanged to the base
 * class, and no P is set before writing.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDLoginToCameraAck extends BasicCMDUnitACK {

    public NvCameraCMDLoginToCameraAck() {
        super(1);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        return super.writeToTarget();
    }
}
