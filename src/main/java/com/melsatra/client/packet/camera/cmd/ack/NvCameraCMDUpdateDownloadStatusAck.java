/*
 * Acknowledgement with no fields of its own: both readFromTarget and writeToTarget pass straight
 * to the base class, and P is not reset before writing.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateDownloadStatusAck extends BasicCMDUnitACK {

    public NvCameraCMDUpdateDownloadStatusAck() {
        super(10);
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
