/*
 * Carries the lock switch of the camera plugin as a one-element JSON array; reading and writing
 * both use element 0 only.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLock implements INvCameraPluginParam {

    public boolean lockOn;


    public NvCameraPluginParamLock() {

    }

    public NvCameraPluginParamLock(boolean lockOn) {
        this();
        this.lockOn = lockOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // A null array leaves lockOn unchanged; a missing or non-boolean element makes getBoolean
        // throw JSONException.
        if (json != null) {
            lockOn = json.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(lockOn);
        return reslut;
    }
}
