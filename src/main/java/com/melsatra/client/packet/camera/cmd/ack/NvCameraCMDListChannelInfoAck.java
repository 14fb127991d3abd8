/*
 * Parses a channel list: each entry of P is itself an array, which is handed to
 * NvCameraChannelInfo.readFromJSON, and the results are collected into channels in P's order.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListChannelInfoAck extends BasicCMDUnitACK {

    public List<NvCameraChannelInfo> channels;

    public NvCameraCMDListChannelInfoAck() {
        super(2);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        if (null != P) {
            // The list is rebuilt on every read and sized to P; an empty P yields an empty list, a
            // null P leaves channels as it was, and a non-array entry throws JSONException.
            channels = new ArrayList<NvCameraChannelInfo>(P.length());

            for (int i = 0; i < P.length(); i++) {
                JSONArray arr = P.getJSONArray(i);
                NvCameraChannelInfo one = new NvCameraChannelInfo().readFromJSON(arr);
                channels.add(one);
            }
        }
    }

}
