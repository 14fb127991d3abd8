package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Tells a device to upgrade its firmware.
 */
public class NVRestAPICreateUpgradeMessageToDeviceRequest {
    @JsonIgnore
    public long deviceID;

    public NVRestAPICreateUpgradeMessageToDeviceRequest(long deviceID) {
        this.deviceID = deviceID;
    }
}
