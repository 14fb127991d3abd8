/*
 * Holds five optional client description strings and moves them to and from a JSON object with the
 * same key names; the second-version login request embeds it.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDClientLoginInfo implements INvPacket<JSONObject, JSONException> {

    public String model;
    public String sv;
    public String ucid;
    public String cv;
    public String udid;

    public NvCameraCMDClientLoginInfo(){
    }

    @Override
    public void readFromTarget(JSONObject packetObject) throws JSONException {
        if(packetObject == null) {
            return;
        }

        // Each key is copied only when JSONUtils.isValid accepts it, so absent keys leave the
        // field's earlier value in place.
        if(JSONUtils.isValid(packetObject, "model")) {
            this.model = packetObject.getString("model");
        }

        if(JSONUtils.isValid(packetObject, "sv")) {
            this.sv = packetObject.getString("sv");
        }

        if(JSONUtils.isValid(packetObject, "ucid")) {
            this.ucid = packetObject.getString("ucid");
        }

        if(JSONUtils.isValid(packetObject, "cv")) {
            this.cv = packetObject.getString("cv");
        }

        if(JSONUtils.isValid(packetObject, "udid")) {
            this.udid = packetObject.getString("udid");
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // org.json removes a key whose value is null, so unset fields are left out of the object.
        return new JSONObject().put("model", model)
                               .put("sv", sv)
                               .put("ucid", ucid)
                               .put("cv", cv)
                               .put("udid", udid);
    }
}
