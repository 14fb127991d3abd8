/*
 * Builds and parses the close-channel command: a task type and a map from media type to channel id
 * are flattened into P as a task code followed by an array of [media code, channel id] pairs, and
 * read back the same way.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes media of a task: P is [task code, [[media code, channel id]...]].
 */
public class NvCameraCMDCloseChannelReq extends BasicCMDUnitReq {
    public ENvMediaChannelTaskType taskType;
    /**
     * Keyed by media type, so each media type names at most one channel to close.
     */
    public Map<ENvMediaChannelMediaType, Integer> mediaTypes;

    public NvCameraCMDCloseChannelReq() {
        super(CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA);
    }

    public NvCameraCMDCloseChannelReq(ENvMediaChannelTaskType taskType, Map<ENvMediaChannelMediaType, Integer> mediaTypes) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray media = new JSONArray();
        if (mediaTypes != null) {
            for (Map.Entry<ENvMediaChannelMediaType, Integer> entry : mediaTypes.entrySet()) {
                media.put(new JSONArray().put(entry.getKey().getCode()).put(entry.getValue()));
            }
        }
        // A null task type goes out as code 0. Example: task code 1 with media code 2 on channel 5
        // gives P = [1, [[2,5]]]; pairs follow the map's iteration order.
        P = new JSONArray().put(taskType == null ? 0 : taskType.getCode()).put(media);
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        super.readFromTarget(target);
        // With fewer than two elements in P, both fields keep their earlier values.
        if (P == null || P.length() < 2) {
            return;
        }
        taskType = ENvMediaChannelTaskType.parse(P.getInt(0));
        JSONArray media = P.getJSONArray(1);
        mediaTypes = new HashMap<>();
        for (int i = 0; i < media.length(); i++) {
            JSONArray pair = media.getJSONArray(i);
            // The HashMap keeps the last channel id when the same media code appears twice.
            mediaTypes.put(ENvMediaChannelMediaType.parse(pair.getInt(0)), pair.getInt(1));
        }
    }
}
