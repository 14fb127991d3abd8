/*
 * Holds one sharing id, which @JsonIgnore keeps out of any Jackson-written body, so that body
 * carries no fields.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Ends one sharing of a device.
 */
public class NVRestAPIDeleteDeviceSharingRequest {
    @JsonIgnore
    public long sharingID;

    public NVRestAPIDeleteDeviceSharingRequest(long sharingID) {
        this.sharingID = sharingID;
    }
}
