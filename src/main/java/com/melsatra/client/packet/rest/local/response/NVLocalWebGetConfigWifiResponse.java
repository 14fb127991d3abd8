package com.melsatra.client.packet.rest.local.response;

/**
 * The Wi-Fi a device was set up with.
 */
public class NVLocalWebGetConfigWifiResponse {
    public String ssid;
}
