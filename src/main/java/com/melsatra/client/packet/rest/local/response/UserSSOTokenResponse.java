package com.melsatra.client.packet.rest.local.response;

/**
 * A token that signs the user in on the web.
 */
public class UserSSOTokenResponse {
    public String token;
}
