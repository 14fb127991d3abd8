/*
 * Carries a single integer zone value and converts it to and from a one-element JSON array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamTimeZone implements INvCameraPluginParam {
    public int zone;

    public NvCameraPluginParamTimeZone() {}

    public NvCameraPluginParamTimeZone(int zone) {
        this();
        this.zone = zone;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray arr) throws JSONException {
        // With a null array the zone keeps its current value, which is 0 for an object made by the
        // no-argument constructor.
        if(arr != null) {
            this.zone = arr.getInt(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray content = new JSONArray();
        content.put(zone);
        return content;
    }
}
