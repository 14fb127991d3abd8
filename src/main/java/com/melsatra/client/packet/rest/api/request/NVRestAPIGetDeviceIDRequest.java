package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for the id of the device with a serial number.
 */
public class NVRestAPIGetDeviceIDRequest {
    @JsonIgnore
    public String serialNum;

    public NVRestAPIGetDeviceIDRequest(String serialNum) {
        this.serialNum = serialNum;
    }
}
