/*
 * Every field is marked @JsonIgnore, so a Jackson-written body carries none of them. Endpoint,
 * serial number and source version are set through chained with-methods that return this, and are
 * read from the public fields.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for the firmware patch from a device's current version.
 */
public class PatchRequest {
    @JsonIgnore
    public String endpoint;
    @JsonIgnore
    public String serialNumber;
    @JsonIgnore
    public String sourceVersion;

    public PatchRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public PatchRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public PatchRequest withSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
        return this;
    }
}
