/*
 * Holds a device event query of endpoint, serial number, start and end time, and limit, each set
 * through a chaining with* setter. Both constructors apply a default limit of 1000. The device
 * form first calls the no-arg constructor to get that default, then copies the serial number and
 * web endpoint from the NVLocalDeviceNode.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class SimpleDeviceEventRequest {
    private String endpoint;
    private String serialNumber;
    /**
     * Primitive, so an unset start or end time reads as 0, never null.
     */
    private long startTime;
    private long endTime;
    private int limit;

    public SimpleDeviceEventRequest(NVLocalDeviceNode device) {
        // Delegates to the no-arg constructor so the device form also starts with a limit of 1000;
        // without it the limit would stay 0.
        this();
        this.withSerialNumber(device.getSerialNumber()).withEndpoint(device.getWebEndpoint());
    }
    public SimpleDeviceEventRequest() {
        super();
        this.withLimit(1000);
    }

    public long getStartTime() {
        return startTime;
    }

    public SimpleDeviceEventRequest withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public SimpleDeviceEventRequest withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public SimpleDeviceEventRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public SimpleDeviceEventRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public SimpleDeviceEventRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
