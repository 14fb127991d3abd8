/*
 * Holds two integers, t and h, and maps them to and from a two-element JSON array with t at index
 * 0 and h at index 1.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamTH implements INvCameraPluginParam {
    public int t, h;

    public NvCameraPluginParamTH() {
    }

    public NvCameraPluginParamTH(int t, int h) {
        this();
        this.t = t;
        this.h = h;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray arr) throws JSONException {
        // A null array leaves both fields as they were; the object is returned either way, so a
        // caller can chain on the result.
        if(arr != null) {
            t = arr.getInt(0);
            h = arr.getInt(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray content = new JSONArray();
        content.put(t).put(h);
        return content;
    }
}
