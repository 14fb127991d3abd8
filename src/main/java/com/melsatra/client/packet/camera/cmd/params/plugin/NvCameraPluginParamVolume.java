/*
 * Carries a single integer volume and converts it to and from a one-element JSON array, with the
 * value at index 0.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamVolume implements INvCameraPluginParam {
    public int volume;

    public NvCameraPluginParamVolume() {}

    public NvCameraPluginParamVolume(int volume) {
        this();
        this.volume = volume;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray arr) throws JSONException {
        // Null input is skipped rather than rejected, so the previous volume stays; extra elements
        // after index 0 are ignored.
        if(arr != null) {
            volume = arr.getInt(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray content = new JSONArray();
        content.put(volume);
        return content;
    }
}
