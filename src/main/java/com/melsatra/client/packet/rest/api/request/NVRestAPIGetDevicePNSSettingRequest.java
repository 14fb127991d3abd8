/*
 * The device id, its only field, is marked @JsonIgnore, so a Jackson-written body of it has no
 * fields.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for a device's push settings.
 */
public class NVRestAPIGetDevicePNSSettingRequest {
    @JsonIgnore
    public long deviceID;

    public NVRestAPIGetDevicePNSSettingRequest(long deviceID) {
        this.deviceID = deviceID;
    }
}
