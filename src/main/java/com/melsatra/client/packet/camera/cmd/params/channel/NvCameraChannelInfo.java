/*
 * Decodes one channel record, a JSON array of channel ID, task code, media code and a nested
 * parameter array, and picks a video or audio parameter object by media type to fill from the
 * nested array.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelInfo {
    public ENvMediaChannelMediaType mediaType;
    public ENvMediaChannelTaskType  taskType;
    public INvCameraPacketParam     param;
    public int                      channelID;

    /**
     * Expects at least four elements: getInt and getJSONArray throw JSONException when one is
     * missing or has the wrong type. The nested array is fetched before the media type is checked,
     * so IMAGE records need it too. A null array leaves the object untouched.
     */
    public NvCameraChannelInfo readFromJSON(JSONArray json) throws JSONException {
        if(json == null){
            return this;
        }

        int argumentIndex = 0;
        channelID = json.getInt(argumentIndex++);

        int taskTypeInt  = json.getInt(argumentIndex++);
        int mediaTypeInt = json.getInt(argumentIndex++);
        JSONArray paramJson = json.getJSONArray(argumentIndex);

        // Unknown codes become UNKNOWN here, so [4, 1, 1, [...]] gives channel 4, LIVE, VIDEO,
        // while a media code of 8 leads to no parameter at all.
        taskType = ENvMediaChannelTaskType.parse(taskTypeInt);
        mediaType = ENvMediaChannelMediaType.parse(mediaTypeInt);

        switch (mediaType) {
            case VIDEO:
                param = new NvCameraChannelParamVideo();
                break;
            case AUDIO:
                param = new NvCameraChannelParamAudio();
                break;
            // IMAGE and UNKNOWN records get no parameter object; param keeps whatever it held
            // before, which is null on a fresh instance.
            case IMAGE:
            default:
                return this;
        }

        param.readFromJSON(paramJson);

        return  this;
    }

    @Override
    public String toString() {
        return "NvCameraChannelInfo{" +
                "mediaType=" + mediaType +
                ", taskType=" + taskType +
                ", param=" + param +
                ", channelID=" + channelID +
                '}';
    }
}
