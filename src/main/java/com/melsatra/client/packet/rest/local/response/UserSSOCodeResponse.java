package com.melsatra.client.packet.rest.local.response;

/**
 * A one-time code that signs the user in on the web.
 */
public class UserSSOCodeResponse {
    public String code;
}
