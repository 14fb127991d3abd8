package com.melsatra.client.packet.rest.local.pojo;

/**
 * A coupon of the old kind.
 */
public class OldCoupon {
    public String couponCode;
    public int couponStatus;
    public long availableStartTime;
    public long availableEndTime;
    public int concessionalDays;
    public int purchaseRestrictionType;
}
