/*
 * Builds and parses a request for plugin values: channel ids and plugin types are kept in a list
 * and a set, written into P as two arrays (ids first, type codes second), then read back into
 * fresh collections.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for plugin values: P is [[channel ids], [plugin type codes]].
 */
public class NvCameraCMDListPluginInfoReq extends BasicCMDUnitReq {
    public List<Integer> channelIds;
    public Set<ENvCameraPluginType> types;

    public NvCameraCMDListPluginInfoReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA);
    }

    public NvCameraCMDListPluginInfoReq(List<Integer> channelIds, Set<ENvCameraPluginType> types) {
        this();
        this.channelIds = channelIds;
        this.types = types;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray ids = new JSONArray();
        // Null collections are written as empty arrays, so P always has two elements. Example: ids
        // [1,2] and one plugin type with code 3 give P = [[1,2],[3]].
        if (channelIds != null) {
            for (Integer id : channelIds) {
                ids.put(id);
            }
        }
        JSONArray codes = new JSONArray();
        if (types != null) {
            for (ENvCameraPluginType type : types) {
                codes.put(type.getCode());
            }
        }
        P = new JSONArray().put(ids).put(codes);
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // With fewer than two elements in P, both fields are left as they were.
        if (P == null || P.length() < 2) {
            return;
        }
        JSONArray ids = P.getJSONArray(0);
        channelIds = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            channelIds.add(ids.getInt(i));
        }
        JSONArray codes = P.getJSONArray(1);
        // Being a set, it collapses repeated type codes, so P = [[1],[3,3]] reads back as a single
        // type.
        types = new HashSet<>();
        for (int i = 0; i < codes.length(); i++) {
            types.add(ENvCameraPluginType.parse(codes.getInt(i)));
        }
    }
}
