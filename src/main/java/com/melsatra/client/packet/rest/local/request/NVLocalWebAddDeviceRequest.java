/*
 * JSON request body for adding a device, using the property names given.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

public class NVLocalWebAddDeviceRequest {

    /**
     * NUMBER_INT shape makes Jackson write the platform enum as a number rather than a name.
     */
    @JsonProperty("platform")
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    public NVPushPlatform platform;

    @JsonProperty("serialNumber")
    public String serialNumber;

    @JsonProperty("token")
    public String token;

    @JsonProperty("key")
    public String key;
}
