/*
 * An immutable set of parameters for one page: the constructor fixes all six, and the getters read
 * them back. The boxed types let the time bounds, start key and limit each be null.
 */
package com.melsatra.client.packet.rest.local.pojo;

/**
 * Asks for a device's continuous recordings in a time span, a page at a time.
 */
public class DeviceContinuousVideoRecordingListRequest {
    private final String serialNumber;
    private final Long startTime;
    private final Long endTime;
    private final String startKey;
    private final Integer limit;
    private final String region;

    public DeviceContinuousVideoRecordingListRequest(String serialNumber, Long startTime, Long endTime, String startKey, Integer limit, String region) {
        this.serialNumber = serialNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startKey = startKey;
        this.limit = limit;
        this.region = region;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getStartKey() {
        return startKey;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public String toString() {
        // String.format prints each null field as the word null, so unset parameters still show in
        // the text.
        return String.format("cvr-list{%s, %s-%s, key=%s, limit=%s, region=%s}", serialNumber, startTime, endTime, startKey, limit, region);
    }
}
