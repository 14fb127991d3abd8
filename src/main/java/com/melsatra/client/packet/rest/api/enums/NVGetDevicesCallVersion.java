package com.melsatra.client.packet.rest.api.enums;

/**
 * Versions of the device list call.
 */
public enum NVGetDevicesCallVersion {
    v1
}
