/*
 * Mirrors LoginResponse's fields, but names the server address localEndpoint instead of
 * localWebEndpoint and has no inNewServer flag.
 */
package com.melsatra.client.packet.rest.local.response;

/**
 * The signed-in user from a third-party sign-in.
 */
public class NVLocalWebCreateOAuthTokenResponse {
    public long userID;
    public String userName;
    public String region;
    public String localEndpoint;
    public String iconBucket;
    public String nickName;
    public String token;
    public String refreshToken;
}
