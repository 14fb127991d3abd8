/*
 * JSON request body carrying a push registration ID under the registrationID key.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateJPushPNSRequest {
    @JsonProperty("registrationID")
    public String registrationID;

    /**
     * The no-argument constructor lets Jackson create the object before it fills the field.
     */
    public NVLocalWebCreateJPushPNSRequest() {
    }

    public NVLocalWebCreateJPushPNSRequest(String registrationID) {
        this.registrationID = registrationID;
    }
}
