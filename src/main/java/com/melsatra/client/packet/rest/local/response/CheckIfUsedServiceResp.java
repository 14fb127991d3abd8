package com.melsatra.client.packet.rest.local.response;

/**
 * Whether the user has had the service before.
 */
public class CheckIfUsedServiceResp {
    public boolean result;
}
