/*
 * Request wrapping a device's PNS setting object, sent under the JSON key pns. The no-arg
 * constructor leaves it null for Jackson to fill.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class NVLocalWebUpdateDevicePNSSettingRequest {
    @JsonProperty("pns")
    public NVLocalDevicePNSSetting pnsSetting;
    public NVLocalWebUpdateDevicePNSSettingRequest() {}
    public NVLocalWebUpdateDevicePNSSettingRequest(NVLocalDevicePNSSetting pnsSetting) {
        this.pnsSetting = pnsSetting;
    }
}
