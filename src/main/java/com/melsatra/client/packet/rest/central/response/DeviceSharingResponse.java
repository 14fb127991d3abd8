package com.melsatra.client.packet.rest.central.response;

/**
 * The server's answer to sharing a device.
 */
public class DeviceSharingResponse {
    public long sharingID;
    public String icon;
}
