/*
 * Carries the chosen events and the mode in the JSON body, set together by the constructor.
 * Endpoint and serial number are kept out of the body by @JsonIgnore and are read only through
 * their getters. withEndpoint and withSerialNumber each store one value and return this, so both
 * can be chained straight after construction; until then both stay null.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsatra.client.packet.rest.local.device.DeleteDeviceAllEventsInfo;
import java.util.List;

/**
 * Deletes some events of a device (mode 0), or all of them (mode 1).
 */
public class DeleteDeviceAllEventsRequest {
    @JsonIgnore
    private String endpoint;
    @JsonIgnore
    private String serialNumber;
    public List<DeleteDeviceAllEventsInfo> allEvents;
    public int mode;

    public DeleteDeviceAllEventsRequest(List<DeleteDeviceAllEventsInfo> allEvents, int mode) {
        this.allEvents = allEvents;
        this.mode = mode;
    }

    public DeleteDeviceAllEventsRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public DeleteDeviceAllEventsRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
