package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A picture a device took, and when.
 */
public class NVLocalDevicePreview {
    @JsonProperty("pic")
    public String pic;

    @JsonProperty("time")
    public long time;
}
