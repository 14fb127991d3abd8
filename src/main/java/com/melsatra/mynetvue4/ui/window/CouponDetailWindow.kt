package com.melsatra.mynetvue4.ui.window

import android.content.Context
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBinding

/**
 * The coupon popup: window_coupon_detail bound to its model by CouponDetailWindowBinder.
 */
class CouponDetailWindow(context: Context, model: CouponDetailModel) :
    NVPopupWindow<WindowCouponDetailBinding>(context, R.layout.window_coupon_detail, CouponDetailWindowBinder(model, context))
