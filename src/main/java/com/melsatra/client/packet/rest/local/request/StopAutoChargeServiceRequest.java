/*
 * The constructor sets serviceKey, deviceId and serviceGroup. Jackson writes only serviceKey and
 * serviceGroup, since deviceId and endpoint are @JsonIgnore; endpoint is left null until its
 * public field is set.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Stops renewing a device's service automatically.
 */
public class StopAutoChargeServiceRequest {
    @JsonIgnore
    public String endpoint;
    public String serviceKey;
    @JsonIgnore
    public long deviceId;
    public int serviceGroup;

    public StopAutoChargeServiceRequest(String serviceKey, long deviceId, int serviceGroup) {
        this.serviceKey = serviceKey;
        this.deviceId = deviceId;
        this.serviceGroup = serviceGroup;
    }
}
