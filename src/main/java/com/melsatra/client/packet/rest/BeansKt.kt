/*
 * Extensions that read JSONObject keys with defaults when absent and walk JSONArray elements by
 * index through callbacks.
 */
package com.melsatra.client.packet.rest

import org.json.JSONArray
import org.json.JSONObject

typealias ArrayCallback = (json: JSONArray, i: Int) -> Unit

/**
 * Splits desc on "|", so "a|b" gives [a, b]; null or empty desc gives an empty list.
 */
val NvDetectedObject.descriptions: List<String>
    get() = if (this.desc.isNullOrEmpty()) listOf() else this.desc?.split("|")?.toList() ?: listOf()

/**
 * Only an absent key returns defaultVal.
 */
fun JSONObject.getIntSafely(key: String, defaultVal: Int? = null): Int? = if (has(key)) getInt(key) else defaultVal

fun JSONObject.getFloatSafely(key: String, defaultVal: Float? = null): Float? = if (has(key)) getDouble(key).toFloat() else defaultVal

fun JSONObject.getStringSafely(key: String, defaultVal: String? = null): String? = if (has(key)) getString(key) else defaultVal

fun JSONArray.forEach(callback: ArrayCallback) {
    (0 until length()).forEach { i ->
        callback(this, i)
    }
}

/**
 * Returns false without calling the callback when the key is absent.
 */
fun JSONObject.parseArray(key: String, callback: ArrayCallback): Boolean {
    if (!has(key)) return false
    val jsonArray = getJSONArray(key)
    jsonArray.forEach(callback)
    return true
}
