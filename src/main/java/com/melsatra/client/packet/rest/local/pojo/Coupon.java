package com.melsatra.client.packet.rest.local.pojo;

/**
 * A coupon: its id, tag, status and when it can be activated until.
 */
public class Coupon {
    public long id;
    public String uniqueTag;
    public long remainingActivationTime;
    public boolean isValid;
    public long expirationTime;

    public long getExpirationTime() {
        return expirationTime;
    }
}
