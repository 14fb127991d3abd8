package com.melsatra.client.packet.rest

/**
 * All fields are nullable; generateObject builds one that carries only desc.
 */
data class NvDetectedObject(
    var left: Float?,
    var top: Float?,
    var width: Float?,
    var height: Float?,
    var confidence: Int?,
    var desc: String?
)

/**
 * The descriptions that desc holds, comma separated. A null or blank desc has none.
 */
fun NvDetectedObject.getDescriptions(): List<String> =
    desc?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
