/*
 * Holds a list of cloud service entries as a response body, finds an entry by key, and converts to
 * and from JSON through the shared helper; toString returns the same JSON text as toJson.
 */
package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.JSONCompatUtils

data class ListCloudServicesResponse(val data: List<CloudServiceInfo>) {

    /**
     * Scans in list order and returns the first entry whose key matches, or null when nothing
     * matches or the list is empty.
     */
    fun getServiceByKey(key: String): CloudServiceInfo? {
        for (o in data) {
            if (o.key == key) {
                return o
            }
        }
        return null
    }

    fun toJson() : String {
        return JSONCompatUtils.toJSONString(this)
    }

    override fun toString(): String {
        return toJson()
    }

    companion object {

        @JvmStatic
        fun fromJson(content: String) : ListCloudServicesResponse {
            return JSONCompatUtils.parse(content, ListCloudServicesResponse::class.java)
        }
    }
}
