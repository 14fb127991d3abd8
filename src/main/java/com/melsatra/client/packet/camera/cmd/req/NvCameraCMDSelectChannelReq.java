/*
 * Channel selection request whose P array holds a task type code, an array of media type codes and
 * a two-element array of start and end times. writeToTarget builds P from the fields before the
 * base class serializes it. readFromTarget decodes P after the base parse and accepts a shorter
 * array.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelReq extends BasicCMDUnitReq {
    public ENvMediaChannelTaskType taskType;
    public List<ENvMediaChannelMediaType> mediaTypes;
    public Long startTime;
    public Long endTime;

    public NvCameraCMDSelectChannelReq() {
        super(3);
        // Both times default to 0, so an unset range is written as [0, 0].
        startTime = endTime = 0L;
    }

    public NvCameraCMDSelectChannelReq(ENvMediaChannelTaskType taskType, List<ENvMediaChannelMediaType> mediaTypes, Long startTime, Long endTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public NvCameraCMDSelectChannelReq(ENvMediaChannelTaskType taskType, List<ENvMediaChannelMediaType> mediaTypes, Long startTime) {
        this(taskType, mediaTypes, startTime, 0L);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray mediaArray = new JSONArray();
        if(mediaTypes != null) {
            for(ENvMediaChannelMediaType type : mediaTypes) {
                // Null entries are skipped, so the written array may be shorter than the list.
                if(type == null) {
                    continue;
                }
                mediaArray.put(type.getCode());
            }
        }
        JSONArray timeArray = new JSONArray().put(startTime).put(endTime);

        // A null task type is written as code 0.
        int taskTypeCode = 0;
        if(taskType != null) {
            taskTypeCode = taskType.getCode();
        }
        P = new JSONArray().put(taskTypeCode).put(mediaArray).put(timeArray);
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject obj) throws JSONException {
        super.readFromTarget(obj);
        if(P == null) {
            return;
        }
        // Position 0 is read unconditionally, so taskType is overwritten on every read.
        taskType = ENvMediaChannelTaskType.parse(JSONUtils.getInt(P, 0));
        if(P.length() > 1) {
            JSONArray mediaArray = JSONUtils.getJSONArray(P, 1);
            if(mediaArray != null) {
                // Codes are appended to an existing list, so repeated reads into one object
                // accumulate entries, duplicates included.
                if(mediaTypes == null) {
                    mediaTypes = new ArrayList<>();
                }
                final int len = mediaArray.length();
                for(int i = 0; i < len; ++i) {
                    ENvMediaChannelMediaType type = ENvMediaChannelMediaType.parse(mediaArray.getInt(i));
                    mediaTypes.add(type);
                }
            }
        }
        if(P.length() > 2) {
            JSONArray timeArray = JSONUtils.getJSONArray(P, 2);
            if(timeArray != null) {
                // A time array with fewer than two elements makes org.json throw JSONException
                // here.
                this.startTime = timeArray.getLong(0);
                this.endTime = timeArray.getLong(1);
            }

        }
    }
}
