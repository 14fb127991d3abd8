package com.melsatra.client.packet.rest.local.api2;

/**
 * Whether an account name is known to the api2 server, and how it signs in.
 */
public class UserIdentifyResponse {
    public boolean exist;
    public String type;
    /**
     * Until when (ms) the identity proven by the code stays valid.
     */
    public long expireAt;
}
