/*
 * Decides whether a local device event matches one DeviceEventCategory by parsing its JSON
 * description with the injected ObjectMapper. When aiLabels are present, the event matches if any
 * detected label name is in the category's labels. Otherwise only the person and all-AI-skill
 * categories can match, through the content code.
 */
package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent

internal class FilterEventByLabels(
    private val objectMapper: ObjectMapper,
    private val category: DeviceEventCategory) : (NVLocalDeviceAllEvent) -> Boolean {
    override fun invoke(e: NVLocalDeviceAllEvent): Boolean {
        // With no description there is nothing to check, so the event is rejected.
        if (e.description.isNullOrEmpty()) return false
        val jsonNode = objectMapper.readTree(e.description)
        if (!jsonNode.has("aiLabels")) {
            if ((category == DeviceEventCategory.AI_SKILL_PERSONS
                        || category == DeviceEventCategory.ALL_AI_SKILLS)
                && jsonNode.has("content")
            ) {
                // Content codes 1 and 2 match; any other value, such as 3, does not.
                return when (jsonNode.get("content").asInt()) {
                    1, 2 -> true
                    else -> false
                }
            }
            return false
        }

        val map = NvDetectedLabel.deserializeMap(jsonNode.get("aiLabels").toString())
        // An aiLabels value that deserializes to null or an empty map counts as a match.
        if (map.isNullOrEmpty()) return true
        val targetLabels = category.labels()
        return map.values.any { labels ->
            labels.any {
                targetLabels.contains(it.name)
            }
        }
    }
}
