package com.melsatra.client.packet.rest.local.response;

/**
 * A new token and refresh token.
 */
public class NVLocalWebRefreshOAuthTokenResponse {
    public String token;
    public String refreshToken;
}
