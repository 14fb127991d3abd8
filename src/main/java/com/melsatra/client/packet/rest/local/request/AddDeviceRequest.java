/*
 * Public mutable binding fields; if written with Jackson, platform goes out as its integer code
 * through NVPushPlatform.getCode.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

/**
 * Binds a device to the account.
 */
public class AddDeviceRequest {
    public String serialNumber;
    public String name;
    public String token;
    public String key;
    public NVPushPlatform platform;
}
