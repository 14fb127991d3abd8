/*
 * Holds the endpoint, device ID and service group for a service space lookup. All three are final
 * and JsonIgnore, so none appears in a Jackson body. The device constructor reads the endpoint and
 * ID from an NVLocalDeviceNode.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class GetDeviceServiceSpace {

    @JsonIgnore
    public final String endpoint;
    
    @JsonIgnore
    public final long deviceID;
    
    @JsonIgnore
    public final int group;

    public GetDeviceServiceSpace(NVLocalDeviceNode device, int group) {
        this(device.getWebEndpoint(), device.getDeviceID(), group);
    }

    public GetDeviceServiceSpace(String endpoint, long deviceID, int group) {
        this.endpoint = endpoint;
        this.deviceID = deviceID;
        this.group = group;
    }
    
}
