/*
 * Both fields, the device id and the call version, are marked @JsonIgnore, so neither appears in a
 * Jackson-written body; the constructor sets both and checks neither.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsatra.client.packet.rest.api.enums.NVGetDeviceSharingsCallVersion;

/**
 * Asks for the sharings of a device.
 */
public class NVRestAPIGetDeviceSharingsRequest {
    @JsonIgnore
    public long deviceID;
    @JsonIgnore
    public NVGetDeviceSharingsCallVersion version;

    public NVRestAPIGetDeviceSharingsRequest(long deviceID, NVGetDeviceSharingsCallVersion version) {
        this.deviceID = deviceID;
        this.version = version;
    }
}
