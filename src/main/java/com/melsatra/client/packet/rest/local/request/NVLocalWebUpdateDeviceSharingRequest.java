/*
 * Request carrying a single flag, under the JSON key enable, to switch device sharing on or off.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateDeviceSharingRequest {
    @JsonProperty("enable")
    public boolean enable;

    public NVLocalWebUpdateDeviceSharingRequest() {}

    public NVLocalWebUpdateDeviceSharingRequest(boolean enable) {
        this.enable = enable;
    }
}
