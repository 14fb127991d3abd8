/*
 * Carries a time-sync request, an auto-sync flag and an epoch time in milliseconds, as the
 * two-element array [autosync, millsFromEpoch].
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamSyncTime implements INvCameraPluginParam {

    public boolean autosync;

    public long millsFromEpoch;

    public NvCameraPluginParamSyncTime() {

    }

    /**
     * Takes the time first, although the wire order puts the flag first.
     */
    public NvCameraPluginParamSyncTime(long millsFromEpoch, boolean autosync) {
        this();
        this.millsFromEpoch = millsFromEpoch;
        this.autosync = autosync;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        if (json != null) {
            autosync = json.getBoolean(0);
            // getLong keeps the full millisecond value; a null array leaves both fields unchanged.
            millsFromEpoch = json.getLong(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray reslut = new JSONArray();
        reslut.put(autosync).put(millsFromEpoch);
        return reslut;
    }
}
