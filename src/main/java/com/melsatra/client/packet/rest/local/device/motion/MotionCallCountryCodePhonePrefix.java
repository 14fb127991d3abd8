/*
 * A pair of strings; the no-argument constructor leaves both null, and the other sets both without
 * checking them.
 */
package com.melsatra.client.packet.rest.local.device.motion;

/**
 * A country and its phone prefix.
 */
public class MotionCallCountryCodePhonePrefix {
    public String countryCode;
    public String phonePrefix;

    public MotionCallCountryCodePhonePrefix() {
    }

    public MotionCallCountryCodePhonePrefix(String countryCode, String phonePrefix) {
        this.countryCode = countryCode;
        this.phonePrefix = phonePrefix;
    }
}
