package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Asks the server to mail a password reset to the user.
 */
public class PasswordResetRequest {
    @JsonIgnore
    public String endpoint;
    public String username;

    public PasswordResetRequest() {
    }

    public PasswordResetRequest(String endpoint, String username) {
        this.endpoint = endpoint;
        this.username = username;
    }
}
