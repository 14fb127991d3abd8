/*
 * Converts plugin lists in both directions: reading builds one NvCameraPluginInfo per array entry
 * of P through NvCameraPluginInfo.create, and writing turns each plugin back into an array with
 * writeToJSON, putting them into a new P in list order before the base write.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListPluginInfoAck extends BasicCMDUnitACK {

    public List<NvCameraPluginInfo> plugins;

    public NvCameraCMDListPluginInfoAck() {
        super(6);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        if (P != null){
            plugins = new ArrayList<NvCameraPluginInfo>(P.length());
            for(int i = 0;i < P.length();i ++){
                JSONArray arr = P.getJSONArray(i);
                NvCameraPluginInfo one = NvCameraPluginInfo.create(arr);
                plugins.add(one);
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is always reset here, so a null or empty plugins list writes an empty P rather than
        // the previous contents.
        P = new JSONArray();
        if(plugins != null && !plugins.isEmpty()){
            for(int i = 0,size = plugins.size();i< size;i ++){
                JSONArray arr = plugins.get(i).writeToJSON();
                P.put(arr);
            }
        }

        return super.writeToTarget();
    }
}
