/*
 * Sets out what a push message read from a JSON payload must provide. An implementation fills
 * itself from the JSON, reports its platform, tag and event type, and says whether it has expired
 * or should be shown. It also builds an NvNotification from a template. Because it extends
 * Parcelable, instances can be carried in Android intents and bundles.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import android.os.Parcelable

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NvNotification

import org.json.JSONObject

/**
 * push消息接口
 */
interface INvCloudMessage : Parcelable {
    fun log()
    fun parseJSON(data: JSONObject)

    fun getTag(): String
    fun getPlatform(): NVPushPlatform
    fun isExpired(): Boolean
    fun isVisible(context: Context): Boolean

    fun getImageUrl(): String?
    fun getMediaImageUrl(): String?
    fun createNotification(context: Context, tpl: NotificationTemplate): NvNotification

    fun getType(): NVDeviceEventTypeV2
    fun setType(type: NVDeviceEventTypeV2)
}
