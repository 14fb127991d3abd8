/*
 * Wraps an NVLocalDevicePNSSetting for an update call. Only pnsSetting is serialized, under the
 * key pns, while endpoint and deviceID are JsonIgnore. The device constructor reads both from an
 * NVLocalDeviceNode and delegates to the explicit form. The no-arg form leaves all three fields
 * unset so they can be assigned later.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class UpdateDevicePNSSettingsRequest {
    
    @JsonProperty("pns")
    public NVLocalDevicePNSSetting pnsSetting;
    
    @JsonIgnore
    public String endpoint;
    
    @JsonIgnore
    public long deviceID;
    
    public UpdateDevicePNSSettingsRequest() {}
    
    public UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting pnsSetting, NVLocalDeviceNode device) {
        this(pnsSetting, device.getWebEndpoint(), device.getDeviceID());
    }
    
    public UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting pnsSetting, String endpoint, long deviceID) {
        this.pnsSetting = pnsSetting;
        this.endpoint   = endpoint;
        this.deviceID   = deviceID;
    }

}
