/*
 * Coupon filter choices, each carrying the string code it is sent as.
 */
package com.melsatra.client.packet.rest.local.request

enum class CouponStatus(val code: String) {
    ACTIVE("active"),
    INACTIVE("not_active"),
    ALL("all");
}
