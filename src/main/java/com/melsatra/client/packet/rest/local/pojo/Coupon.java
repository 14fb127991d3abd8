package com.melsatra.client.packet.rest.local.pojo;

/**
 * A coupon: its id, tag, status, kind and value, what it may be used for, and when it can be
 * activated until.
 */
public class Coupon {
    public String id;
    public String uniqueTag;
    public long remainingActivationTime;
    public boolean isValid;
    public long expirationTime;
    public String type;
    public Integer value;
    public Boolean isTrial;
    public Limit limit;

    public long getExpirationTime() {
        return expirationTime;
    }

    /**
     * The service, plan and price a coupon may be used for.
     */
    public static class Limit {
        public String serviceKey;
        public String planType;
        public String priceType;
        public Boolean onlyForUpgrade;
    }
}
