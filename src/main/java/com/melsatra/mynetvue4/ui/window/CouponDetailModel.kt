package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the coupon popup shows (window_coupon_detail) and what its three buttons do; a null handler
 * leaves the click to the window's default.
 */
class CouponDetailModel {
    val title = ObservableField<String>("")
    val content = ObservableField<SpannableString>()
    val button = ObservableField<String>("")
    val hasTextLink = ObservableBoolean(false)
    val linkText = ObservableField<String>("")
    var descriptions: List<String> = emptyList()

    var onButtonClicked: ((Context, CouponDetailWindow) -> Unit)? = null
    var onClose: ((Context, CouponDetailWindow) -> Unit)? = null
    var onTextLinkClicked: ((Context, CouponDetailWindow) -> Unit)? = null
}
