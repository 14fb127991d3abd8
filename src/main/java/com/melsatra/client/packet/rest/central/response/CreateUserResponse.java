package com.melsatra.client.packet.rest.central.response;

/**
 * The new account's id.
 */
public class CreateUserResponse {
    public long userID;
}
