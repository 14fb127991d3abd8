package com.melsatra.client.packet.rest.local.request;

/**
 * Trades the refresh token for a new token.
 */
public class NVLocalWebRefreshOAuthTokenRequest {
    public String token;
    public String refreshToken;

    public NVLocalWebRefreshOAuthTokenRequest(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }
}
