/*
 * Carries only the new name, stored as given by the constructor.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Renames a device.
 */
public class NVLocalWebUpdateDeviceRequest {
    public String name;

    public NVLocalWebUpdateDeviceRequest(String name) {
        this.name = name;
    }
}
