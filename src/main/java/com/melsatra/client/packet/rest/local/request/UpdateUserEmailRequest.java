/*
 * The constructor takes endpoint and e-mail; Jackson writes only email, since endpoint is excluded
 * by @JsonIgnore.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Changes the user's e-mail address.
 */
public class UpdateUserEmailRequest {
    @JsonIgnore
    public String endpoint;
    public String email;

    public UpdateUserEmailRequest(String endpoint, String email) {
        this.endpoint = endpoint;
        this.email = email;
    }
}
