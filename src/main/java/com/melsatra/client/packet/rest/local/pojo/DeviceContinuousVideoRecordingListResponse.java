package com.melsatra.client.packet.rest.local.pojo;

import com.melsatra.client.utils.JSONCompatUtils;
import java.util.Collections;
import java.util.List;

/**
 * A page of continuous recordings, and the key of the next page.
 */
public class DeviceContinuousVideoRecordingListResponse {
    public List<DeviceContinuousVideoRecording> videoList;
    public String nextKey;

    public List<DeviceContinuousVideoRecording> getVideoList() {
        return videoList == null ? Collections.emptyList() : videoList;
    }

    /** null when the text is no such page. */
    public static DeviceContinuousVideoRecordingListResponse fromJson(String json) {
        return JSONCompatUtils.parse(json, DeviceContinuousVideoRecordingListResponse.class);
    }
}
