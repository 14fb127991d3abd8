/*
 * Motion video details parsed from a history item's JSON node: a record URL, a record directory, a
 * second content string and optional expiry days. Static helpers that accept null decide whether
 * the item has something to play and whether it has expired.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class MotionVideoDesc {
    /**
     * True only when the JSON had an expireDays key; the no-argument constructor sets it false.
     */
    private boolean hasExpireDays;
    private String recordUrl;
    private String tsRecordDir;
    private String content2;
    private long expireDays;

    public MotionVideoDesc() {
        hasExpireDays = false;
    }

    public MotionVideoDesc(Context context, HistoryItem item, ObjectMapper jsonMapper, JsonNode jsonNodeContent) {
        recordUrl = item.parseString(jsonNodeContent, "recordUrl", null);
        // Stored as tsRecordDir although it is read from the recordDir key.
        tsRecordDir = item.parseString(jsonNodeContent, "recordDir", null);
        content2 = item.parseString(jsonNodeContent, "content2", null);
        hasExpireDays = jsonNodeContent.has("expireDays");
        expireDays = item.parseLong(jsonNodeContent, "expireDays", 0);
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getTsRecordDir() {
        return tsRecordDir;
    }

    public long getExpireDays() {
        return expireDays;
    }

    public String getContent2() {
        return content2;
    }

    public boolean hasExpireDays() {
        return hasExpireDays;
    }

    public static boolean isValid(MotionVideoDesc motionVideoDesc) {
        // Either a non-empty URL or a non-empty directory is enough. TextUtils.isEmpty treats null
        // and "" alike, and a null description is invalid.
        return motionVideoDesc != null && (!TextUtils.isEmpty(motionVideoDesc.recordUrl) || !TextUtils.isEmpty(motionVideoDesc.tsRecordDir));
    }

    public static boolean isExpired(MotionVideoDesc motionVideoDesc, long now) {
        // A missing expireDays key means never expired, not expiry computed from 0 days.
        return motionVideoDesc != null && motionVideoDesc.hasExpireDays && HistoryItem.isExpired(motionVideoDesc.expireDays, now);
    }
}
