/*
 * Reads a single error code from the first entry of P and maps it through ENvCameraCMDError.parse,
 * so an unrecognized code becomes UNKNOWN_ERROR.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NvCameraCMDSendErrorToClientAck extends BasicCMDUnitACK {

    public ENvCameraCMDError error;
    
    public NvCameraCMDSendErrorToClientAck() {
        super(11);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // A null or empty P leaves error unset instead of throwing.
        if (null != P && P.length() > 0) error = ENvCameraCMDError.parse(P.getInt(0));
    }
}
