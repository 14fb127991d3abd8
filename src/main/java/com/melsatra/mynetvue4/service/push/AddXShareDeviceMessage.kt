/*
 * Push message for a device-sharing event, holding push type, platform, event type string and
 * owner. It is built either from a platform, with the other fields then filled from JSON by
 * doParseFromJSONObject, or restored from a Parcel through CREATOR. Its notification is made by
 * letting the template fill a new NvNotification built from this message. It reports no image
 * URLs, an empty tag, always visible and never expired.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NvNotification
import org.json.JSONObject

class AddXShareDeviceMessage : NvCloudMessageTpl {

    /**
     * Holds the sharing event type until setType, JSON parsing or a Parcel replaces it.
     */
    private var pushType = NVDeviceEventTypeV2.ADDX_SHARE_EVENT
    private var platform = NVPushPlatform.UNKNOWN
    var eventType: String? = null
    var owner: String? = null

    /**
     * Used by CREATOR when Android rebuilds the message from a Parcel.
     */
    constructor(src: Parcel) : super() {
        readFromParcel(src)
    }

    constructor(platform: NVPushPlatform) : super() {
        this.platform = platform
    }

    override fun getPlatform(): NVPushPlatform {
        return platform
    }

    override fun setType(type: NVDeviceEventTypeV2) {
        this.pushType = type
    }

    override fun getType(): NVDeviceEventTypeV2 {
        return pushType
    }

    override fun getImageUrl(): String? {
        return null
    }

    override fun getMediaImageUrl(): String? {
        return null
    }

    override fun createNotification(context: Context, tpl: NotificationTemplate): NvNotification {
        val notification = NvNotification(this)
        tpl.fill(context, this, notification)
        return notification
    }

    override fun isVisible(context: Context): Boolean {
        return true
    }

    override fun getTag(): String {
        return ""
    }

    override fun log() {

    }

    override fun isExpired(): Boolean {
        return false
    }

    override fun readFromParcelInternal(src: Parcel) {
        // The reads must keep the same order as writeToParcelInternal: platform code, type code,
        // eventType, then owner; changing one side alone shifts every later field.
        platform = NVPushPlatform.parse(src.readInt())
        pushType = NVDeviceEventTypeV2.parse(src.readInt())
        eventType = src.readString()
        owner = src.readString()
    }

    override fun writeToParcelInternal(dest: Parcel, flags: Int) {
        // Enums travel as their int codes and are turned back by parse on read.
        dest.writeInt(platform.code)
        dest.writeInt(pushType.code)
        writeString(dest, eventType)
        writeString(dest, owner)
    }

    override fun doParseFromJSONObject(data: JSONObject) {
        // Platform is not read from JSON, so it keeps the value given to the constructor.
        pushType = NVDeviceEventTypeV2.parse(getIntExtra(data, NvPushKey.TYPE))
        eventType = getStringExtra(data, NvPushKey.EVENT_TYPE)
        owner = getStringExtra(data, NvPushKey.OWNER)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<AddXShareDeviceMessage> {
        override fun createFromParcel(parcel: Parcel): AddXShareDeviceMessage {
            return AddXShareDeviceMessage(parcel)
        }

        override fun newArray(size: Int): Array<AddXShareDeviceMessage?> {
            return arrayOfNulls(size)
        }
    }
}
