/*
 * Doorbell details read from a history item's JSON node through HistoryItem's parse helpers, each
 * with a default for a missing key: answered false, period 0, and bucket and file keys null. Only
 * period and answered are exposed.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class DoorBellDesc {
    private int period;
    private boolean answered;

    @Deprecated
    private String bucket;
    @Deprecated
    private String audioFileKey;
    @Deprecated
    private String videoFileKey;

    /**
     * Leaves every field at its Java default.
     */
    public DoorBellDesc() {
    }

    public DoorBellDesc(Context context, HistoryItem item, ObjectMapper mapper, JsonNode jsonNode) {
        answered = item.parseBool(jsonNode, "answered", false);
        period = item.parseInt(jsonNode, "period", 0);
        bucket = item.parseString(jsonNode, "bucket", null);
        audioFileKey = item.parseString(jsonNode, "audioFileKey", null);
        videoFileKey = item.parseString(jsonNode, "videoFileKey", null);
    }

    public int getPeriod() {
        return period;
    }

    public boolean isAnswered() {
        return answered;
    }
}
