/*
 * Holds one advertisement entry, filled either by fastjson binding through the JSONField alternate
 * names or by setData, which parses a JSON string with org.json. setData copies a key only when
 * JSONUtils.isValid accepts it, then derives the language from the picture path. toString prints
 * every field except imagePath.
 */
package com.melsatra.mynetvue4.pojo

import com.alibaba.fastjson.annotation.JSONField
import com.melsatra.client.packet.JSONUtils
import org.json.JSONException
import org.json.JSONObject

class Advertise {
    @JvmField
    @JSONField(alternateNames = [ID])
    var id: String? = null

    @JSONField(alternateNames = ["pic"])
    var pic: String? = null

    @JSONField(alternateNames = [LINK])
    var link: String? = null

    @JSONField(alternateNames = ["publish_time"])
    var publishTime: Long = 0
    @JSONField(alternateNames = ["expire_time"])
    var expireTime: Long = 0
    @JSONField(alternateNames = ["repeat"])
    var repeat = 0
    @JSONField(alternateNames = ["update_time"])
    var updateTime: Long = 0
    /**
     * Not read from any JSON key by setData; it is taken from the second segment of pic.
     */
    var language: String? = null

    /**
     * setData never sets this and toString never prints it.
     */
    var imagePath: String? = null

    /**
     * Null input leaves every field unchanged. Keys that are missing or rejected by
     * JSONUtils.isValid keep their current values, so a later call only overwrites what the new
     * JSON carries. A JSONException stops parsing and keeps whatever fields were already assigned.
     */
    fun setData(jsonStr: String?) {
        if (jsonStr == null) return
        try {
            val jsonObj = JSONObject(jsonStr)

            if (JSONUtils.isValid(jsonObj, ID)) {
                this.id = jsonObj.getString(ID)
            }
            if (JSONUtils.isValid(jsonObj, "pic")) {
                this.pic = jsonObj.getString("pic")
            }

            if (JSONUtils.isValid(jsonObj, LINK)) {
                link = jsonObj.getString(LINK)
            }

            if (JSONUtils.isValid(jsonObj, "publish_time")) {
                this.publishTime = jsonObj.getLong("publish_time")
            }
            if (JSONUtils.isValid(jsonObj, "expire_time")) {
                this.expireTime = jsonObj.getLong("expire_time")
            }
            if (JSONUtils.isValid(jsonObj, REPEAT)) {
                this.repeat = jsonObj.getInt(REPEAT)
            }

            if (JSONUtils.isValid(jsonObj, "update_time")) {
                this.updateTime = jsonObj.getLong("update_time")
            }

            // the language is the second segment of the picture path
            pic?.also {
                // Example: "ads/en/banner.png" splits into ["ads", "en", "banner.png"], so
                // language becomes "en". A leading slash yields an empty first element, so
                // "/en/x.png" also gives "en".
                val infos = it.split("/".toRegex()).toTypedArray()
                // Paths with two or fewer segments, such as "en/banner.png", leave language as it
                // was.
                if (infos.size > 2) {
                    language = infos[1]
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return "id:" + id + "," +
                "pic:" + pic + "," +
                "link:" + link + "," +
                "publishTime:" + publishTime + "," +
                "expireTime:" + expireTime + "," +
                "repeat:" + repeat + "," +
                "updateTime:" + updateTime + "," +
                "language:" + language
    }

    companion object {
        const val ID = "id"
        const val LINK = "link"
        const val PUBLISH_TIME = "publishTime"
        const val EXPIRE_TIME = "expireTime"
        const val REPEAT = "repeat"
        const val UPDATE_TIME = "updateTime"
        const val LANGUAGE = "language"
    }
}
