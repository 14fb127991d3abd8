package com.melsatra.client.packet.rest.local.api2;

/**
 * Unbinds a third-party sign-in from the account.
 */
public class UnbindThirdPartyApi2Request {
    public String thirdPartyType;

    public UnbindThirdPartyApi2Request() {
    }

    public UnbindThirdPartyApi2Request(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }
}
