/*
 * Motion alarm details parsed from a history item's JSON node: the alarm id, null if missing, and
 * an integer content code defaulting to 0.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class MotionDesc {
    private String alarmID;
    private int content;

    public MotionDesc() {
    }

    public MotionDesc(Context context, HistoryItem item, ObjectMapper mapper, JsonNode jsonNode) {
        alarmID = item.parseString(jsonNode, "alarmID", null);
        int c = item.parseInt(jsonNode, "content", 0);
        // When the simulation preference is on, the parsed content is discarded and replaced by
        // MathUtils.random(0, 2).
        if (PreferencesUtils.isHumanDetectionSimulatingEnabled(context)) {
            c = MathUtils.random(0, 2); // random value for simulating.
        }
        content = c;
    }

    public String getAlarmID() {
        return alarmID;
    }

    public int getContent() {
        return content;
    }

}
