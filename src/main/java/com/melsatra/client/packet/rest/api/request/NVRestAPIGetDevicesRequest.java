package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallVersion;

/**
 * Asks for the device list of one type, in one version of the call.
 */
public class NVRestAPIGetDevicesRequest {
    @JsonIgnore
    public NVGetDevicesCallType type;
    @JsonIgnore
    public NVGetDevicesCallVersion version;

    public NVRestAPIGetDevicesRequest(NVGetDevicesCallType type, NVGetDevicesCallVersion version) {
        this.type = type;
        this.version = version;
    }
}
