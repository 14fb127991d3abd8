/*
 * Request body for creating a zone: device serial number, zone name, vertex string and three int
 * switches, mirroring ZoneBean's fields but with no id. Language and request id are declared here,
 * and the inherited accessors for them are overridden to use these private fields instead.
 */
package com.ai.addx.model.request;

public class ZoneAddEntry extends BaseEntry {

    private String language;
    private String serialNumber;
    private String zoneName;
    private String vertices;
    private int needPush;
    private int needRecord;
    private int needAlarm;
    private String requestId;

    /**
     * Overrides the parent accessor, so code holding a BaseEntry reference also reads and writes
     * this class's own requestId field; the language accessors below work the same way.
     */
    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getVertices() {
        return vertices;
    }

    public void setVertices(String vertices) {
        this.vertices = vertices;
    }

    public int getNeedPush() {
        return needPush;
    }

    public void setNeedPush(int needPush) {
        this.needPush = needPush;
    }

    public int getNeedRecord() {
        return needRecord;
    }

    public void setNeedRecord(int needRecord) {
        this.needRecord = needRecord;
    }

    public int getNeedAlarm() {
        return needAlarm;
    }

    public void setNeedAlarm(int needAlarm) {
        this.needAlarm = needAlarm;
    }
}
