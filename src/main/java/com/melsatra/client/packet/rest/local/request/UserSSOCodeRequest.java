package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks for a one-time code that signs the user in on the web.
 */
public class UserSSOCodeRequest {
    @JsonIgnore
    public String endpoint;

    public UserSSOCodeRequest(String endpoint) {
        this.endpoint = endpoint;
    }
}
