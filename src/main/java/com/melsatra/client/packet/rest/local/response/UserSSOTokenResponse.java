package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

/**
 * The account that a single-sign-on code signs in: its user, token and server.
 */
public class UserSSOTokenResponse {
    public long userID;
    public String username;
    public String token;
    public String localEndpoint;

    public NVUserCredential toUserCredential() {
        return new NVUserCredential().setUserID(userID).setUserName(username).setToken(token).setEndpoint(localEndpoint);
    }
}
