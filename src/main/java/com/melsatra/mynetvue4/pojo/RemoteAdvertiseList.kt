/*
 * Turns a JSON payload with an "advertisements" array into Advertise objects and filters such
 * lists. Each array element is re-serialized and passed to setData, so Advertise's parsing rules
 * apply per entry.
 */
package com.melsatra.mynetvue4.pojo

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

object RemoteAdvertiseList {
    @JvmStatic
    fun makeList(jsonListString: String?): List<Advertise> {
        val advertiseList: MutableList<Advertise> = ArrayList()
        val jsonObject = JSONObject.parseObject(jsonListString)
        // Without this key the result is an empty list.
        if (jsonObject.containsKey("advertisements")) {
            val jsonArray: JSONArray = jsonObject.getJSONArray("advertisements")
            for (i in 0 until jsonArray.size) {
                val advertise = Advertise()
                advertise.setData(JSONObject.toJSONString(jsonArray[i]))
                advertiseList.add(advertise)
            }
        }
        return advertiseList
    }

    /**
     * Keeps entries with nonzero repeat, an exactly matching language and expireTime strictly
     * after currentTime. For example, expireTime 100 at currentTime 100 is dropped.
     */
    fun List<Advertise>.filterAdvertise(language: String, currentTime: Long): List<Advertise> {
       return filter {
            it.repeat != 0 &&
            it.language == language &&
            it.expireTime > currentTime
        }
    }
}
