/*
 * Jackson-mapped reply carrying a single "url" string, filled by deserialization or by the
 * one-argument constructor.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetS3PresignedUrlResponse {
    @JsonProperty("url")
    public String url;

    public NVLocalWebGetS3PresignedUrlResponse() {
    }

    public NVLocalWebGetS3PresignedUrlResponse(String url) {
        this.url = url;
    }
}
