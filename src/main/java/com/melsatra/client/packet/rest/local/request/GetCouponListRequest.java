/*
 * Immutable paging query: status, offset and limit are fixed in the constructor and only read back
 * through getters, so asking for another page needs a new request.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Asks for a page of the user's coupons in one status.
 */
public class GetCouponListRequest {
    private final CouponStatus status;
    private final int offset;
    private final int limit;

    public GetCouponListRequest(CouponStatus status, int offset, int limit) {
        this.status = status;
        this.offset = offset;
        this.limit = limit;
    }

    public CouponStatus getStatus() {
        return status;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
