/*
 * Jackson-mapped reply holding the "webEndpoints" strings as a Set, so duplicate entries in the
 * JSON array collapse into one.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

public class NVLocalWebGetEndpointsResponse {
    @JsonProperty("webEndpoints")
    public Set<String> webEndpoints;

    public NVLocalWebGetEndpointsResponse() {
    }

    public NVLocalWebGetEndpointsResponse(Set<String> webEndpointSet) {
        this.webEndpoints = webEndpointSet;
    }
}
