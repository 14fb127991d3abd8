package com.melsatra.client.packet.rest.local.device.configration;

/**
 * The default names of a device type in one language.
 */
public class DeviceName {
    public String name;
}
