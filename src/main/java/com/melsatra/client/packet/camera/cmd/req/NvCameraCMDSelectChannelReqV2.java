/*
 * Second-version channel selection request in which each media type is paired with an integer
 * limit. P holds a task code, an array of [media code, limit] pairs and a [start, end] time array.
 * Fields are serialized into P before the base class writes the packet and decoded from P after
 * the base class parses it.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReqV2;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelReqV2 extends BasicCMDUnitReqV2 {
    public ENvMediaChannelTaskType taskType;
    /**
     * Maps each media type to the integer written beside its code; the no-argument constructor
     * starts it empty, and reads add to it.
     */
    public Map<ENvMediaChannelMediaType, Integer> mediaTypes;
    public long startTime;
    public long endTime;

    public NvCameraCMDSelectChannelReqV2() {
        super(3);
        // These defaults let a fresh object be written as is: task UNKNOWN, no media, times 0.
        taskType = ENvMediaChannelTaskType.UNKNOWN;
        mediaTypes = new HashMap<>();
        startTime = endTime = 0L;
    }

    public NvCameraCMDSelectChannelReqV2(ENvMediaChannelTaskType taskType, Map<ENvMediaChannelMediaType, Integer> mediaTypes, long startTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        // endTime stays at the constructor default of 0.
        this.startTime = startTime;
    }

    public NvCameraCMDSelectChannelReqV2(ENvMediaChannelTaskType taskType, Map<ENvMediaChannelMediaType, Integer> mediaTypes, long startTime, long endTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray mediaArray = new JSONArray();
        int taskTypeCode = 0;
        if(taskType != null) {
            taskTypeCode = taskType.getCode();
        }
        if(mediaTypes != null) {
         // Entries with a null key or a null limit are skipped; pairs follow the map's iteration
         // order, which for the default HashMap is not fixed.
         for(ENvMediaChannelMediaType type : mediaTypes.keySet()) {
             if(type == null) {
                 continue;
             }
             Integer maxUser = mediaTypes.get(type);
             if(maxUser == null) {
                 continue;
             }
             JSONArray mediaItem = new JSONArray().put(type.getCode()).put(maxUser);
             mediaArray.put(mediaItem);
         }
        }
        JSONArray timeArray = new JSONArray().put(startTime).put(endTime);
        P = new JSONArray().put(taskTypeCode).put(mediaArray).put(timeArray);
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        super.readFromTarget(obj);
        if(P == null) {
            return;
        }
        // Position 0 is read unconditionally, so taskType is replaced on every read.
        taskType = ENvMediaChannelTaskType.parse(JSONUtils.getInt(P, 0));
        if(P.length() > 1) {
            JSONArray mediaArray = JSONUtils.getJSONArray(P, 1);
            if(mediaArray != null) {
                final int len = mediaArray.length();
                for(int i = 0; i < len; ++i) {
                    JSONArray mediaItem = JSONUtils.getJSONArray(mediaArray, i);
                    ENvMediaChannelMediaType type = ENvMediaChannelMediaType.parse(JSONUtils.getInt(mediaItem, 0));
                    // Pairs whose code parses to UNKNOWN are dropped, and a media type seen twice
                    // keeps the limit from its last pair.
                    if(type != ENvMediaChannelMediaType.UNKNOWN) {
                        final int maxUser = JSONUtils.getInt(mediaItem, 1);
                        // Entries are added to the existing map, which must be non-null; earlier
                        // contents are kept unless overwritten.
                        mediaTypes.put(type, maxUser);
                    }
                }
            }
        }
        if(P.length() > 2) {
            JSONArray timeArray = JSONUtils.getJSONArray(P, 2);
            if(timeArray != null) {
                // A time array shorter than two elements makes org.json throw JSONException.
                this.startTime = timeArray.getLong(0);
                this.endTime = timeArray.getLong(1);
            }

        }
    }
}
