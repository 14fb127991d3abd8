/*
 * The device id is the only field and is marked @JsonIgnore, so Jackson writes no field of this
 * object.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for a device's function settings.
 */
public class NVRestAPIGetDeviceFunctionSettingRequest {
    @JsonIgnore
    public long deviceID;

    public NVRestAPIGetDeviceFunctionSettingRequest(long deviceID) {
        this.deviceID = deviceID;
    }
}
