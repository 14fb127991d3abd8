/*
 * Carries a replay timestamp as command 4. writeToTarget rebuilds P as a one-element array holding
 * timestamp before the base class serializes it. readFromTarget reads element 0 of P back through
 * JSONUtils.getLong and leaves timestamp unchanged when P is null.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateReplayTimeReq extends BasicCMDUnitReq {
    public long timestamp;

    public NvCameraCMDUpdateReplayTimeReq() {
        super(4);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        P.put(timestamp);

        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject jo) throws JSONException {
        super.readFromTarget(jo);
        if (null == P) return;

        timestamp = JSONUtils.getLong(P, 0);
    }
}
