/*
 * Holds only the id of a received push message, read and written through its two accessors.
 */
package com.ai.addx.model.request;

/**
 * A push message was received.
 */
public class ReportPushEntry extends BaseEntry {

    public String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
