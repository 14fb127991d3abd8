/*
 * Builds and parses the audio direction command, writing the direction's code as the single
 * element of P and parsing it back from the first element on read.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets which way audio flows: P is [direction code].
 */
public class NvCameraCMDUpdateAudioDirectionReq extends BasicCMDUnitReq {
    public ENvCameraAudioDirection status;

    public NvCameraCMDUpdateAudioDirectionReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA);
    }

    public NvCameraCMDUpdateAudioDirectionReq(ENvCameraAudioDirection status) {
        this();
        this.status = status;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        // A null direction is written as an empty P.
        if (status != null) {
            P.put(status.getCode());
        }
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // An empty or absent P keeps the earlier direction, so a request written without one reads
        // back with status still null on a fresh object.
        if (P != null && P.length() > 0) {
            status = ENvCameraAudioDirection.parse(P.getInt(0));
        }
    }
}
