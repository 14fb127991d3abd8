/*
 * Carries the light switch of the camera plugin as a one-element JSON array; reading and writing
 * both use element 0 only.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLight implements INvCameraPluginParam {

    public boolean lightOn;

    public NvCameraPluginParamLight() {

    }

    public NvCameraPluginParamLight(boolean lightOn) {
        this();
        this.lightOn = lightOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // A null array leaves lightOn unchanged; a missing or non-boolean element makes getBoolean
        // throw JSONException.
        if (json != null) {
            lightOn = json.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(lightOn);
        return reslut;
    }

}
