/*
 * Builds relative REST request paths with their query strings, one getPath overload per request
 * type. Most overloads put a caller-supplied version segment in front, while the
 * DeviceAllEventRequest overload without a version and the DeviceEventDetailRequest overload start
 * at "/devices". Only the versionless DeviceAllEventRequest overload passes its parameters through
 * getQueries, which drops empty ones.
 */
package com.melsatra.client.service.rest.httpclient

import com.melsatra.client.packet.rest.DeviceEventDetailRequest
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest

object NVURLUtils {
    /**
     * Keeps the input order and joins each key and value as "key=value". Zero or false values are
     * kept. For example, ("startKey" to "", "limit" to 20) gives ["limit=20"].
     */
    private fun getQueries(queries: List<Pair<String, Any?>>): List<String> {
        val result = arrayListOf<String>()
        queries.forEach { (key, value) ->
            // Skip null values and empty strings
            if (null != value && (value is String && value.isEmpty()).not()) {
                result.add("$key=$value")
            }
        }
        return result
    }

    fun getPath(request: UpdatePwdRequest, version: String): String = "$version/user/${request.userID}/password"

    @Deprecated(message = "replace with fun DeviceAllEventRequest.getPath(): String")
    fun getPath(request: DeviceAllEventRequest, version: String): String {
        // A null or empty startKey becomes null here, so filterNotNull below drops it rather than
        // emitting "startKey=".
        val startKey = if (request.startKey.isNullOrEmpty()) null else "startKey=" + request.startKey
        // group=3 is always appended. With startKey "k", times 1 and 2, limit 10 and version "v1",
        // the result is "v1/device/SN/event/v2?startKey=k&startTime=1&endTime=2&limit=10&group=3".
        return listOf(
            startKey,
            "startTime=" + request.startTime + "&endTime=" + request.endTime + "&limit=" + request.limit + "&group=3"
        ).filterNotNull().joinToString(separator = "&", prefix = "$version/device/${request.serialNumber}/event/v2?")
    }

    /**
     * With a null startKey, times 1 and 2 and limit 10, this gives
     * "/devices/SN/events?startTime=1&endTime=2&limit=10". If every value is dropped, the path
     * ends in a bare "?".
     */
    fun getPath(request: DeviceAllEventRequest): String =
        listOf(
            "startKey" to request.startKey,
            "startTime" to request.startTime,
            "endTime" to request.endTime,
            "limit" to request.limit
        ).let(::getQueries).joinToString(separator = "&", prefix = "/devices/${request.serialNumber}/events?")

    fun getPath(request: SimpleDeviceEventRequest, version: String): String =
        "$version/device/${request.serialNumber}/event_simple?" +
            "startTime=${request.startTime}&endTime=${request.endTime}&limit=${request.limit}"

    fun getPath(request: DeviceEventDetailRequest): String =
        "/devices/${request.serialNumber}/events/${request.alertTime}"


    fun getPath(request: DeleteDeviceAllEventsRequest, version: String): String =
        "$version/device/${request.serialNumber}/event"

    /**
     * The query carries type.code, not the type object itself.
     */
    fun getPath(request: NvLocalWebClientSTSRequest, version: String): String {
        return "$version/sts/client?groupId=${request.groupID}&area=${request.area}&type=${request.type.code}"
    }
}
