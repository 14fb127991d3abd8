package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A time album picture of a device, and when it was taken.
 */
public class NVLocalDeviceAlbumEvent {
    @JsonProperty("pic")
    public String pic;

    @JsonProperty("alertTime")
    public long alertTime;
}
