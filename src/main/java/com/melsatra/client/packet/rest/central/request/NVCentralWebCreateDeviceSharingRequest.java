/*
 * Request body for sharing one device with another user, with the device id and the target
 * username written under the JSON keys deviceid and username.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVCentralWebCreateDeviceSharingRequest {
    @JsonProperty("deviceid")
    public long deviceID;
    @JsonProperty("username")
    public String toUsername;
    /**
     * The no-arg constructor lets Jackson build the object when reading JSON.
     */
    public NVCentralWebCreateDeviceSharingRequest() {
    }
    public NVCentralWebCreateDeviceSharingRequest(long deviceID, String toUsername) {
        this.deviceID = deviceID;
        this.toUsername = toUsername;
    }
}
