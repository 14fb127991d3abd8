/*
 * Jackson-bound response describing a device's local web endpoint, region, online state, server
 * flag and firmware. The JSON keys "crom" and "trom" fill currentFirmware and newestFirmware, and
 * getEndpoint normalises the endpoint before callers use it.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;


public class NVLocalWebGetDeviceOpenInfoResponse {
    @JsonProperty("localWebEndpoint")
    public String  localWebEndpoint;
    @JsonProperty("region")
    public String  region;
    @JsonProperty("online")
    public boolean online;
    @JsonProperty("crom")
    public String  currentFirmware;
    @JsonProperty("trom")
    public String  newestFirmware;
    @JsonProperty("isNewServer")
    public boolean isNewServer;

    public NVLocalWebGetDeviceOpenInfoResponse() {
        super();
    }

    /**
     * Leaves localWebEndpoint and region null and isNewServer false.
     */
    public NVLocalWebGetDeviceOpenInfoResponse(boolean online, String currentFirmware, String newestFirmware) {
        super();
        this.online = online;
        this.currentFirmware = currentFirmware;
        this.newestFirmware = newestFirmware;
    }

    public NVLocalWebGetDeviceOpenInfoResponse(boolean online, boolean isNewServer, String currentFirmware, String newestFirmware) {
        super();
        this.online = online;
        this.isNewServer = isNewServer;
        this.currentFirmware = currentFirmware;
        this.newestFirmware = newestFirmware;
    }

    /**
     * Returns the endpoint trimmed, or null when it is null or blank, so callers need only one
     * null check; for example " host " gives "host" and "   " gives null.
     */
    public String getEndpoint() {
        return null != localWebEndpoint && !localWebEndpoint.trim().isEmpty() ? localWebEndpoint.trim() : null;
    }
}
