/*
 * Report request built on SerialNoEntry. The constructor hands the serial number to the parent,
 * and liveId stays null until setLiveId is called.
 */
package com.ai.addx.model.request;

public class ReportWebSocketSuccessEntry extends SerialNoEntry {

    private String liveId;

    public ReportWebSocketSuccessEntry(String serialNo) {
        super(serialNo);
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
