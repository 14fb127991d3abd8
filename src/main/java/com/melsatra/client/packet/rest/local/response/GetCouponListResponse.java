/*
 * Jackson fills coupons, and it stays null if the answer has no coupons key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.Coupon;
import java.util.List;

/**
 * A page of coupons.
 */
public class GetCouponListResponse {
    public List<Coupon> coupons;
}
