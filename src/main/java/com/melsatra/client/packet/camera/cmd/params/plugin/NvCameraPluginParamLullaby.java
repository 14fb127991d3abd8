/*
 * Carries the lullaby selection as a one-element JSON array that holds the song code.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLullaby implements INvCameraPluginParam {

    public ENvCameraPluginLullabyName name;

    public NvCameraPluginParamLullaby(){

    }

    public NvCameraPluginParamLullaby(ENvCameraPluginLullabyName name){
        this();
        this.name = name;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        if(json != null){
            // Codes outside 0 to 2 fall back to SONG1, so [9] reads as SONG1 and is written back
            // as [0].
            int nameIndex = json.getInt(0);
            name = ENvCameraPluginLullabyName.parse(nameIndex);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        // Writes the code of name, so name must be set before writing.
        reslut.put(name.getCode());
        return reslut;
    }

}
