/*
 * Response to a password reset request, with next read from the JSON key next and emailMask from
 * emailmask. Both are stored exactly as received.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVCentralWebCreateUserPasswordResetResponse {
    @JsonProperty("next")
    public long next;
    @JsonProperty("emailmask")
    public String emailMask;

    public NVCentralWebCreateUserPasswordResetResponse() {
    }

    public NVCentralWebCreateUserPasswordResetResponse(long next, String emailMask) {
        this.next = next;
        this.emailMask = emailMask;
    }
}
