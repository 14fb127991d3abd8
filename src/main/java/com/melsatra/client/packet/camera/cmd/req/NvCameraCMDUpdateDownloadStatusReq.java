/*
 * Carries a download status as a bare int: written as the only element of P and read back from its
 * first element.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera tells how a download goes: P is [status].
 */
public class NvCameraCMDUpdateDownloadStatusReq extends BasicCMDUnitReq {
    public int status;

    public NvCameraCMDUpdateDownloadStatusReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // The int is always written; a status never set goes out as 0.
        P = new JSONArray().put(status);
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // An empty or absent P keeps the earlier value.
        if (P != null && P.length() > 0) {
            status = P.getInt(0);
        }
    }
}
