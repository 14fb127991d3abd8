/*
 * Doorbell recording details parsed from a history item's JSON node, with static checks that
 * accept null for whether a description is usable and whether it has expired.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class DoorBellV4Desc {
    private String recordDir;
    private long expireDays;
    /**
     * Records whether the expireDays key was present, because a missing key parses to 0, which
     * looks the same as a real 0.
     */
    private boolean hasExpireDays;

    public DoorBellV4Desc() {
        hasExpireDays = false;
    }

    public DoorBellV4Desc(Context context, HistoryItem item, ObjectMapper jsonMapper, JsonNode jsonNodeContent) {
        recordDir = item.parseString(jsonNodeContent, "recordDir", null);
        hasExpireDays = jsonNodeContent.has("expireDays");
        expireDays = item.parseLong(jsonNodeContent, "expireDays", 0);
    }

    public String getRecordDir() {
        return recordDir;
    }

    public long getExpireDays() {
        return expireDays;
    }

    public static boolean isValid(DoorBellV4Desc doorBellV4Desc) {
        // A null description or a null recordDir counts as invalid rather than throwing.
        return doorBellV4Desc != null && doorBellV4Desc.recordDir != null && doorBellV4Desc.recordDir.contains(":");
    }

    public static boolean isExpired(DoorBellV4Desc doorBellV4Desc, long now) {
        // Without an expireDays key the description never counts as expired, whatever now is.
        return doorBellV4Desc != null && doorBellV4Desc.hasExpireDays && HistoryItem.isExpired(doorBellV4Desc.expireDays, now);
    }
}
