package com.melsatra.client.packet.camera;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A parameter of a camera command, carried as a JSON array.
 */
public interface INvCameraPacketParam {
    INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException;

    JSONArray writeToJSON() throws JSONException;
}
