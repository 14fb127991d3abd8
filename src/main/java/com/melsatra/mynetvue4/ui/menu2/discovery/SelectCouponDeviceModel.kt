package com.melsatra.mynetvue4.ui.menu2.discovery

/**
 * The coupon that the device picked on this screen will use.
 */
class SelectCouponDeviceModel {
    var mCouponCode: String? = null
}
