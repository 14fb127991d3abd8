/*
 * Request for adding a motion-call phone number together with its verification code. It has no
 * @JsonProperty and no no-arg constructor, so a default Jackson mapper uses the field names as
 * keys, and the object is built only through its constructor.
 */
package com.melsatra.client.packet.rest.local.request;

public class NVLocalWebAddMotionCallPhoneRequest {

    public long verificationCode;

    public String countryCode;

    public String phonePrefix;

    public String phoneNumber;

    public NVLocalWebAddMotionCallPhoneRequest(long verificationCode, String countryCode, String phonePrefix, String phoneNumber) {
        this.verificationCode = verificationCode;
        this.countryCode = countryCode;
        this.phonePrefix = phonePrefix;
        this.phoneNumber = phoneNumber;
    }
}
