/*
 * Parses the channel selection acknowledgement on the BasicCMDUnitACKV2 base: each array entry of
 * P becomes an NvCameraChannelInfo through readFromJSON, kept in P's order.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelAck extends BasicCMDUnitACKV2 {
    
    public List<NvCameraChannelInfo> channels;
    
    public NvCameraCMDSelectChannelAck() {
        super(3);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        if (null != P) {
            // A new list replaces channels on every read; a null P leaves the field as it was, and
            // a non-array entry throws JSONException.
            channels = new ArrayList<NvCameraChannelInfo>();
            for (int i = 0; i < P.length(); i++) {
                JSONArray arr = P.getJSONArray(i);
                NvCameraChannelInfo one = new NvCameraChannelInfo().readFromJSON(arr);
                channels.add(one);
            }
        }
    }
    
}
