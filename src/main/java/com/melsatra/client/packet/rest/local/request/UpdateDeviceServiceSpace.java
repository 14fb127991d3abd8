/*
 * Builds a service space change for a device. Jackson writes serviceGroup, spaceToAdd,
 * currentVersion and nextVersion, while the final endpoint and deviceID stay out of the body. The
 * version pair is copied from a DeviceServiceSpace at construction, so the request carries that
 * object's versions at that moment, and a null space throws.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;

public class UpdateDeviceServiceSpace {
    
    @JsonProperty("serviceGroup")
    public int group;

    @JsonIgnore
    public final String endpoint;

    @JsonIgnore
    public final long deviceID;

    @JsonProperty("spaceToAdd")
    public int spaceToAdd;
    
    @JsonProperty("currentVersion")
    public String currentVersion;
    
    @JsonProperty("nextVersion")
    public String nextVersion;

    public UpdateDeviceServiceSpace(NVLocalDeviceNode device, DeviceServiceSpace space, int group, int spaceToAdd) {
        this(space, device.getWebEndpoint(), device.getDeviceID(), group, spaceToAdd);
    }

    public UpdateDeviceServiceSpace(DeviceServiceSpace space, String endpoint, long deviceID, int group, int spaceToAdd) {
        this.endpoint = endpoint;
        this.deviceID = deviceID;
        this.group = group;
        this.currentVersion = space.getCurrentVersion();
        this.nextVersion = space.getNextVersion();
        this.spaceToAdd = spaceToAdd;
    }

}
