package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Changes a sharing of a device: turns it on or off.
 */
public class DeviceSharingUpdateRequest {
    @JsonIgnore
    public String endpoint;
    @JsonIgnore
    public long sharingId;
    public boolean enable;

    @SuppressWarnings("unused")
    public DeviceSharingUpdateRequest() {
    }

    public DeviceSharingUpdateRequest(String endpoint, long sharingId, boolean enable) {
        this.endpoint = endpoint;
        this.sharingId = sharingId;
        this.enable = enable;
    }
}
