package com.melsatra.client.packet.rest.local.api2;

/**
 * The api2 server's answer to a sign-in.
 */
public class LoginApi2Response {
    public long userID;
    public String userName;
    public String region;
    public String localEndpoint;
    public String iconBucket;
    public String nickName;
    public String token;
    public String refreshToken;
}
