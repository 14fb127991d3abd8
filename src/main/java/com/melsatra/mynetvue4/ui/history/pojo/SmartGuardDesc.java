/*
 * Smart guard call details parsed from a history item's JSON node: start and end times defaulting
 * to 0, a call target name defaulting to null, and a contact object.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class SmartGuardDesc {
    private long msgStartTime;
    private long msgEndTime;
    private String callTargetName;
    private SmartGuardContact contact;

    /**
     * Leaves every field at its Java default, including a null contact.
     */
    public SmartGuardDesc() {
    }

    public SmartGuardDesc(Context context, HistoryItem item, ObjectMapper mapper, JsonNode jsonNode) {
        msgStartTime = item.parseLong(jsonNode, "msgStartTime", 0);
        msgEndTime = item.parseLong(jsonNode, "msgEndTime", 0);
        callTargetName = item.parseString(jsonNode, "callTargetName", null);
        // Maps the smartGuardContact sub-node into a SmartGuardContact through the given
        // ObjectMapper, using HistoryItem.parseObject.
        contact = item.parseObject(mapper, jsonNode, "smartGuardContact", SmartGuardContact.class);
    }

    public long getMsgStartTime() {
        return msgStartTime;
    }

    public long getMsgEndTime() {
        return msgEndTime;
    }

    public String getCallTargetName() {
        return callTargetName;
    }

    public SmartGuardContact getContact() {
        return contact;
    }

}
