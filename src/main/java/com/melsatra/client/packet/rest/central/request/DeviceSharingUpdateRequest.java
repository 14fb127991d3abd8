package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Changes a sharing of a device.
 */
public class DeviceSharingUpdateRequest {
    @JsonIgnore
    public String endpoint;
    @JsonIgnore
    public long sharingId;
}
