/*
 * Request for a verification code for a phone number linked to a device. It has no annotations and
 * no no-arg constructor, so it is filled only through its constructor.
 */
package com.melsatra.client.packet.rest.local.request;

public class NVLocalWebVerificationCodeRequest {

    public String countryCode;

    public String phonePrefix;

    public String phoneNumber;

    public long deviceId;

    public NVLocalWebVerificationCodeRequest(String countryCode, String phonePrefix, String phoneNumber, long deviceId) {
        this.countryCode = countryCode;
        this.phonePrefix = phonePrefix;
        this.phoneNumber = phoneNumber;
        this.deviceId = deviceId;
    }
}
