/*
 * Maps integer coupon codes to display strings, drawables and colors, and formats a validity range
 * from epoch-millisecond timestamps. Each mapper is a stateless `when` over the code. The only
 * shared state is one date formatter, whose time zone is reset to the device default before every
 * format call.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.melsatra.mynetvue4.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object CouponUtils {
    /**
     * Pattern gives a four-digit year, month and day separated by dots; one instance is reused by
     * every call to getFormatedTime.
     */
    private val validTimeFormat = SimpleDateFormat("yyyy.MM.dd")

    @JvmStatic
    fun getCouponDescription(context: Context, purchaseRestrictionType: Int): String {
        // Codes other than 1 and 2 yield an empty string rather than null.
        return when(purchaseRestrictionType) {
            1 -> context.getString(R.string.coupon_service_ring)
            2 -> context.getString(R.string.coupon_service_full_record)
            else -> ""
        }
    }

    @JvmStatic
    fun getCouponPeriod(context: Context, concessionalDays: Int): String {
        // Whole months, counting 30 days per month
        val month = concessionalDays / 30
        // For example 45 days gives 45 / 30 = 1 month, while 29 days gives 0 and so an empty
        // string.
        return if (month > 0) {
            context.getString(R.string.coupon_concessional_month, month)
        } else {
            ""
        }
    }

    @JvmStatic
    fun getCouponStatusText(context: Context, couponStatus: Int): String? {
        // Unlike the description, an unknown status returns null, so callers must handle null.
        return when(couponStatus) {
            1 -> context.getString(R.string.coupon_used)
            2 -> context.getString(R.string.coupon_valid)
            else -> null
        }
    }

    @JvmStatic
    fun getCouponStatusImage(context: Context?, couponStatus: Int): Drawable? {
        return when(couponStatus) {
            // The context must be non-null for statuses 1 and 2; any other status returns null
            // without reading it.
            1 -> ContextCompat.getDrawable(context!!, R.drawable.coupon_used)
            2 -> ContextCompat.getDrawable(context!!, R.drawable.coupon_valid)
            else -> null
        }
    }

    @JvmStatic
    fun getCouponStatusTextColor(context: Context?, couponStatus: Int): Int {
        // Every branch dereferences the context, so it must be non-null for any status; unknown
        // codes fall back to the same black as status 1.
        return when(couponStatus) {
            1 -> ContextCompat.getColor(context!!, R.color.black)
            2 -> ContextCompat.getColor(context!!, R.color.white)
            else -> ContextCompat.getColor(context!!, R.color.black)
        }
    }

    @JvmStatic
    fun getValidTimeStr(startTime: Long, endTime: Long) = "${getFormatedTime(startTime)}-${getFormatedTime(endTime)}"


    private fun getFormatedTime(timestamp: Long): String {
        // Zone is set on every call so the output follows the current default zone even if it
        // changed since the last call.
        val zone = TimeZone.getDefault()
        validTimeFormat.timeZone = zone
        return validTimeFormat.format(Date(timestamp))
    }
}
