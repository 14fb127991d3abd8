package com.melsatra.client.packet.rest.local.response;

/**
 * The id of a device.
 */
public class NVLocalWebGetDeviceIDResponse {
    public long deviceID;
}
