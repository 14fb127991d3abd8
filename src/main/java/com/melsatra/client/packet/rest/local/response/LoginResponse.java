package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.api2.LoginApi2Response;

/**
 * The signed-in user: id, name, region, server and tokens.
 */
public class LoginResponse {
    public long userID;
    public String userName;
    public String region;
    public String localWebEndpoint;
    public String iconBucket;
    public String nickName;
    public String token;
    public String refreshToken;
    /** Whether the account already lives on the new server; absent in an API2 answer. */
    public boolean inNewServer;

    public LoginResponse() {
    }

    public LoginResponse(LoginApi2Response response) {
        this.userID = response.userID;
        this.userName = response.userName;
        this.region = response.region;
        this.localWebEndpoint = response.localEndpoint;
        this.iconBucket = response.iconBucket;
        this.nickName = response.nickName;
        this.token = response.token;
        this.refreshToken = response.refreshToken;
    }
}
