/*
 * Request for sharing a device with another user. Only deviceid and username go into the JSON
 * body. The endpoint and the enabled flag are ignored by Jackson and travel with the object for
 * the client's own use.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Input packet for sharing device
 */
public class DeviceSharingRequest {
    @JsonProperty("deviceid")
    public long deviceID;
    @JsonProperty("username")
    public String toUsername;

    @JsonIgnore
    private String endpoint;
    @JsonIgnore
    private boolean enabled;

    @SuppressWarnings("unused")
    public DeviceSharingRequest() {
    }

    /**
     * Copies the device ID and web endpoint from the node. A null node throws
     * NullPointerException.
     */
    public DeviceSharingRequest(NVLocalDeviceNode node, String username, boolean enabled) {
        this.withDeviceID(node.getDeviceID())
                .withEndpoint(node.getWebEndpoint())
                .withToUsername(username)
                .withEnabled(enabled);
    }

    /**
     * Leaves the endpoint null and enabled false.
     */
    public DeviceSharingRequest(long deviceid, String username) {
        this.deviceID = deviceid;
        this.toUsername = username;
    }

    @JsonIgnore
    public String getToUsername() {
        return toUsername;
    }

    @JsonIgnore
    public DeviceSharingRequest withToUsername(String toUsername) {
        this.toUsername = toUsername;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    @JsonIgnore
    public DeviceSharingRequest withDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    @JsonIgnore
    public String getEndpoint() {
        return endpoint;
    }

    @JsonIgnore
    public DeviceSharingRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    @JsonIgnore
    public boolean isEnabled() {
        return enabled;
    }

    @JsonIgnore
    public DeviceSharingRequest withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
