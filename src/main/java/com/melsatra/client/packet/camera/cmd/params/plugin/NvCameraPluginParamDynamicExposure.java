/*
 * Carries two exposure ratios for the dynamic exposure plugin and converts them to and from the
 * two-element JSON array [wExposure, hExposure].
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamDynamicExposure implements INvCameraPluginParam {

    //宽度曝光区间比率
    public double wExposure;

    //高度曝光区间比率
    public double hExposure;

    public NvCameraPluginParamDynamicExposure() {

    }

    public NvCameraPluginParamDynamicExposure(double wExposure, double hExposure) {
        this();
        this.wExposure = wExposure;
        this.hExposure = hExposure;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // getDouble throws JSONException when either element is missing or not a number; a null
        // array leaves both values unchanged.
        if (json != null) {
            wExposure = json.getDouble(0);
            hExposure = json.getDouble(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        // Same order as readFromJSON, so [0.5, 0.25] reads back to the same two values.
        reslut.put(wExposure).put(hExposure);
        return reslut;
    }

}
