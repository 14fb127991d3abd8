package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import java.util.List;

/**
 * Coupons of the old kind.
 */
public class GetOldCouponListResponse {
    public List<OldCoupon> coupons;
}
