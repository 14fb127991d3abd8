/*
 * Builds the parameters for a device event query: endpoint, region, serial number, time window,
 * result limit, event category and a start key. Each with* setter stores one value and returns the
 * same instance, so calls can be chained. The device constructor copies the web endpoint and
 * serial number from an NVLocalDeviceNode. toString passes the whole object to
 * NVURLUtils.INSTANCE.getPath, so the string form is whatever path that utility builds from these
 * fields.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.api.DeviceEventCategory;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.httpclient.NVURLUtils;

public class DeviceAllEventRequest {
    private String endpoint;
    private String region;
    private String serialNumber;
    /**
     * Boxed, so an unset start or end time stays null rather than reading as zero; the setters
     * take primitives, so once a time is set it can no longer be null.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Stays 0 unless withLimit is called, because neither constructor sets it;
     * SimpleDeviceEventRequest instead applies a default of 1000.
     */
    private int limit;
    private DeviceEventCategory category;
    private String startKey;
    
    public DeviceAllEventRequest() {
    }
    
    public DeviceAllEventRequest(NVLocalDeviceNode device) {
        this.withEndpoint(device.getWebEndpoint()).withSerialNumber(device.getSerialNumber());
    }
    
    public String getRegion() {
        return region;
    }

    public DeviceAllEventRequest withRegion(String region) {
        this.region = region;
        return this;
    }

    public String getEndpoint() {
        return endpoint;
    }
    
    public DeviceAllEventRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }
    
    public String getSerialNumber() {
        return serialNumber;
    }

    public DeviceAllEventRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public DeviceAllEventRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getStartKey() {
        return startKey;
    }

    public DeviceAllEventRequest withStartKey(String startKey) {
        this.startKey = startKey;
        return this;
    }

    public DeviceEventCategory getCategory() {
        return category;
    }

    public DeviceAllEventRequest withCategory(DeviceEventCategory category) {
        this.category = category;
        return this;
    }

    @Deprecated
    public DeviceAllEventRequest withTime(long start_time, long end_time) {
        return this.withStartTime(start_time).withEndTime(end_time);
    }

    public Long getStartTime() {
        return startTime;
    }

    public DeviceAllEventRequest withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public DeviceAllEventRequest withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public String toString() {
        return NVURLUtils.INSTANCE.getPath(this);
    }
    
    
}
