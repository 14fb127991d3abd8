package com.melsatra.mynetvue4.ui.home.renviza

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.mynetvue4.view.TipsUtils

/**
 * The device list page's state: empty list, network warning, expiring coupon and the "buy a
 * device" text shown under an empty list.
 */
class DeviceListPageModel {
    val emptyViewVisible = ObservableBoolean(false)
    val isNetDisconnected = ObservableBoolean(false)
    val hasExpiringCoupon = ObservableBoolean(false)
    val buyDeviceTips = ObservableField<SpannableString>()
    val network = TipsUtils.NetworkTipsModel()
}
