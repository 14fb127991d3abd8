/*
 * Only oldPass and newPass are written to JSON; userID is excluded by @JsonIgnore.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Changes the user's password.
 */
public class UpdatePwdRequest {
    @JsonIgnore
    public long userID;
    public String oldPass;
    public String newPass;
}
