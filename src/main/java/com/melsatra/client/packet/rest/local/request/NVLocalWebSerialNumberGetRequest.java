/*
 * Query parameters for fetching serial-number records, built fluently. Each with method sets one
 * field and returns this, so calls can chain, and plain getters read the values back. Fields that
 * are never set keep 0 or null.
 */
package com.melsatra.client.packet.rest.local.request;

public class NVLocalWebSerialNumberGetRequest {
    private int limit;
    private String startKey;
    private String serialNumber;
    private long startTime;
    private long endTime;
    private long deviceID;

    public int getLimit() {
        return limit;
    }

    /**
     * For example, new NVLocalWebSerialNumberGetRequest().withDeviceID(7).withLimit(20) gives
     * deviceID 7 and limit 20, with every other field left at its default.
     */
    public NVLocalWebSerialNumberGetRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getStartKey() {
        return startKey;
    }

    public NVLocalWebSerialNumberGetRequest withStartKey(String startKey) {
        this.startKey = startKey;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public NVLocalWebSerialNumberGetRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * startTime and endTime are set separately, and nothing here checks that the start comes
     * before the end.
     */
    public NVLocalWebSerialNumberGetRequest withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public NVLocalWebSerialNumberGetRequest withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public NVLocalWebSerialNumberGetRequest withDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }
}
