package com.melsatra.mynetvue4.ui.menu2.discovery

/**
 * The coupon list keeps its coupons in its adapter, so its model holds nothing yet.
 */
class MyCouponModel
