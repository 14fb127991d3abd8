package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for the voices a device can speak with.
 */
public class NVRestAPIGetDeviceVoiceCharacterRequest {
    @JsonIgnore
    public String serialNumber;

    public NVRestAPIGetDeviceVoiceCharacterRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
