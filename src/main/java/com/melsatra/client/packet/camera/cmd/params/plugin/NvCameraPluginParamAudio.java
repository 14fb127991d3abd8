/*
 * Carries the on/off state of the camera audio plugin as a one-element JSON array such as [true].
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamAudio implements INvCameraPluginParam {

    public boolean audioOn;

    public NvCameraPluginParamAudio(){

    }

    public NvCameraPluginParamAudio(boolean audioOn){
        this();
        this.audioOn = audioOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // Only element 0 is read; getBoolean throws JSONException when it is missing or not a
        // boolean, and a null array leaves audioOn unchanged.
        if(json != null){
            audioOn = json.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(audioOn);
        return reslut;
    }
}
