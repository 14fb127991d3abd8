/*
 * Reads an error notice sent as command 11. After the base class fills P, the first element of P
 * becomes an ENvCameraCMDError, and error stays null when P is missing or empty.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.ack.ENvCameraCMDError;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSendErrorToClientReq extends BasicCMDUnitReq {
    public ENvCameraCMDError error;

    public NvCameraCMDSendErrorToClientReq() {
        super(11);
    }

    @Override
    public void readFromTarget(JSONObject jo) throws JSONException {
        super.readFromTarget(jo);
        if (null != P && P.length() > 0) {
            error = ENvCameraCMDError.parse(P.getInt(0));
        }
    }
}
