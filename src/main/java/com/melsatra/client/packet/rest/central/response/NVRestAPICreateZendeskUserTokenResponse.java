package com.melsatra.client.packet.rest.central.response;

/**
 * A token that signs the user in to the help desk, and when it expires.
 */
public class NVRestAPICreateZendeskUserTokenResponse {
    public String token;
    public long expires;
}
