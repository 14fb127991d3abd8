/*
 * Jackson-mapped reply carrying one "webEndpoint" string; the empty constructor serves
 * deserialization, the other builds a reply directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreatePNSResponse {
    @JsonProperty("webEndpoint")
    public String webEndpoint;

    public NVLocalWebCreatePNSResponse() {
    }

    public NVLocalWebCreatePNSResponse(String webEndpoint) {
        this.webEndpoint = webEndpoint;
    }
}
