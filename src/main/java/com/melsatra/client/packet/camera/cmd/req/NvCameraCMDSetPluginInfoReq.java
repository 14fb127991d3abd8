/*
 * Sends plugin values as one raw JSON array per plugin, written into P in list order and read back
 * from P without looking inside them.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets plugin values: P holds one array per plugin.
 */
public class NvCameraCMDSetPluginInfoReq extends BasicCMDUnitReq {
    public List<JSONArray> plugins = new ArrayList<>();

    public NvCameraCMDSetPluginInfoReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA);
    }

    /**
     * Copies the list, but the JSONArray elements themselves stay shared with the caller.
     */
    public NvCameraCMDSetPluginInfoReq(List<JSONArray> plugins) {
        this();
        if (plugins != null) {
            this.plugins.addAll(plugins);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        for (JSONArray plugin : plugins) {
            P.put(plugin);
        }
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // Cleared first so repeated reads don't accumulate; each element of P must be an array, or
        // getJSONArray throws.
        plugins.clear();
        if (P != null) {
            for (int i = 0; i < P.length(); i++) {
                plugins.add(P.getJSONArray(i));
            }
        }
    }
}
