/*
 * Models a coupon push message: doParseFromJSONObject fills the fields from an incoming payload,
 * whose limit section is a JSON string nested inside it, and toJSONString writes the same layout
 * back. The fields also travel through a Parcel, where writeToParcelInternal and
 * readFromParcelInternal must keep one field order and encode booleans as ints, with 1 read back
 * as true. A message is visible only when the base check passes and both couponId and couponType
 * are non-empty, and createNotification lets a NotificationTemplate fill a notification from it.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.toInt
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NvNotification

import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvCloudCouponMessage(private val platform: NVPushPlatform) : NvCloudMessageTpl() {
    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<NvCloudCouponMessage> {
        private val LOG: Logger = LoggerFactory.getLogger("NvCloudCouponMessage")
        override fun createFromParcel(parcel: Parcel): NvCloudCouponMessage {
            return NvCloudCouponMessage(parcel)
        }

        override fun newArray(size: Int): Array<NvCloudCouponMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These fields are nullable because parsing may leave them unset; the Parcel writer turns a
     * null couponValue or expireAt into 0.
     */
    var couponId: String? = ""
    var isTrial: Boolean? = false
    var expireAt: Long? = 0L
    var planType: String? = null
    var couponType: String? = null
    var serviceType: String? = null
    var priceType: String? = null
    var couponValue: Int? = 0
    var onlyForUpgrade: Boolean? = null
    var showDialog: Boolean? = false
    var inAppMessaging: Boolean? = false

    /**
     * The platform is not written to the Parcel, so a message rebuilt from one always reports FCM,
     * whatever platform it was created with.
     */
    constructor(source: Parcel) : this(
        NVPushPlatform.FCM
    ) {
        readFromParcel(source)
    }

    override fun createNotification(context: Context, tpl: NotificationTemplate): NvNotification {
        val notification = NvNotification(this)
        tpl.fill(context, this, notification)
        return notification
    }

    override fun getType(): NVDeviceEventTypeV2 {
        return NVDeviceEventTypeV2.COUPON_NOTIFICATION
    }

    // The type of a coupon message is fixed.
    override fun setType(type: NVDeviceEventTypeV2) {
    }

    override fun getTag(): String {
        // Joins four fields with colons, e.g. id c1, type discount, value 20 and expireAt 0 give
        // c1:discount:20:0; a null field appears as the text null.
        return "$couponId:$couponType:$couponValue:$expireAt"
    }

    override fun isVisible(context: Context): Boolean {
        // The infix and does not short-circuit, so isValid runs even when the base check is false;
        // the result is true only if both hold.
        return super.isVisible(context) and isValid()
    }

    fun isValid(): Boolean {
        return !couponId.isNullOrEmpty() && !couponType.isNullOrEmpty()
    }

    override fun log() {
        LOG.debug("[${getPlatform()}] $this")
    }

    override fun readFromParcelInternal(source: Parcel) {
        // The read order must match writeToParcelInternal exactly, and a flag comes back true only
        // for the int 1, so no boolean field is null after reading.
        couponId = source.readString()
        couponType = source.readString()
        couponValue = source.readInt()
        expireAt = source.readLong()
        isTrial = source.readInt() == 1
        showDialog = source.readInt() == 1
        planType = source.readString()
        priceType = source.readString()
        serviceType = source.readString()
        onlyForUpgrade = source.readInt() == 1
        inAppMessaging = source.readInt() == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcelInternal(parcel: Parcel, flags: Int) {
        // A null couponValue or expireAt is written as 0, so after a round trip it is 0 rather
        // than null.
        parcel.writeString(couponId)
        parcel.writeString(couponType)
        parcel.writeInt(couponValue ?: 0)
        parcel.writeLong(expireAt ?: 0L)
        parcel.writeInt(isTrial.toInt())
        parcel.writeInt(showDialog.toInt())
        parcel.writeString(planType)
        parcel.writeString(priceType)
        parcel.writeString(serviceType)
        parcel.writeInt(onlyForUpgrade.toInt())
        parcel.writeInt(inAppMessaging.toInt())
    }

    override fun doParseFromJSONObject(data: JSONObject) {
        couponId = getStringExtra(data, NvPushKey.COUPON_ID)
        couponType = getStringExtra(data, NvPushKey.COUPON_TYPE)
        couponValue = getIntExtra(data, NvPushKey.COUPON_VALUE)
        expireAt = getLongExtra(data, NvPushKey.EXPIRE_AT)
        isTrial = getBooleanExtra(data, NvPushKey.IS_TRIAL)
        showDialog = getBooleanExtra(data, NvPushKey.SHOW_DIALOG)
        // In-app messaging is never taken from the payload; it is always false after parsing.
        inAppMessaging = false
        // If the limit key is missing or its text is not valid JSON, the error is logged and the
        // limit fields keep their earlier values, while the top-level fields above are already
        // set.
        try {
            // The limit section arrives as a nested JSON string.
            val limitJson = data.getString(NvPushKey.LIMIT.code) ?: "{}"
            val limit = JSONObject(limitJson)
            planType = getStringExtra(limit, NvPushKey.PLAN_TYPE)
            priceType = getStringExtra(limit, NvPushKey.PRICE_TYPE)
            serviceType = getStringExtra(limit, NvPushKey.SERVICE_KEY)
            onlyForUpgrade = getBooleanExtra(limit, NvPushKey.ONLY_FOR_UPGRADE)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    private fun JSONObject.put(key: NvPushKey, value: Any?) {
        put(key.code, value)
    }

    /**
     * Mirrors doParseFromJSONObject: limit is serialized to a string before being stored, and null
     * booleans become false; any exception yields the text {}.
     */
    fun toJSONString(): String {
        return try {
            val json = JSONObject()
            // Passing a null value to JSONObject.put removes the key, so null fields are left out
            // of the output.
            json.put(NvPushKey.COUPON_ID, couponId)
            json.put(NvPushKey.COUPON_TYPE, couponType)
            json.put(NvPushKey.COUPON_VALUE, couponValue)
            json.put(NvPushKey.EXPIRE_AT, expireAt)
            json.put(NvPushKey.IS_TRIAL, isTrial ?: false)
            json.put(NvPushKey.SHOW_DIALOG, showDialog ?: false)
            val limit = JSONObject()
            limit.put(NvPushKey.PLAN_TYPE, planType)
            limit.put(NvPushKey.PRICE_TYPE, priceType)
            limit.put(NvPushKey.SERVICE_KEY, serviceType)
            limit.put(NvPushKey.ONLY_FOR_UPGRADE, onlyForUpgrade ?: false)
            json.put(NvPushKey.LIMIT, limit.toString())
            json.toString()
        } catch (e: Exception) {
            "{}"
        }
    }

    override fun toString(): String {
        return mapOf(
            "couponId" to couponId,
            "couponType" to couponType,
            "couponValue" to couponValue,
            "expireAt" to expireAt,
            "isTrial" to isTrial,
            "planType" to planType,
            "priceType" to priceType,
            "serviceType" to serviceType,
            "showDialog" to showDialog,
            "inAppMessaging" to inAppMessaging,
            "expireAt" to expireAt,
            "onlyForUpgrade" to onlyForUpgrade
        ).toString()
    }

    override fun getImageUrl(): String? {
        return null
    }

    override fun getMediaImageUrl(): String? {
        return null
    }

    override fun isExpired(): Boolean {
        // Coupon messages never count as expired through this check; whether one is shown depends
        // on isValid instead.
        return false
    }

    override fun getPlatform(): NVPushPlatform {
        return platform
    }
}
