/*
 * Request with no parameters; it sends an empty P array and reads only what the base class parses.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListChannelInfoReq extends BasicCMDUnitReq {
    public NvCameraCMDListChannelInfoReq() {
        super(2);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is reset on every write, so any array left from an earlier read is not sent.
        this.P = JSONUtils.emptyJSONArray();
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        super.readFromTarget(obj);
    }
}
