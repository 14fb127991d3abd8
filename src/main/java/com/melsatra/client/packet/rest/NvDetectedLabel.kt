/*
 * Converts detected labels between JSON text and a map from string keys to label lists, where each
 * label holds detected objects. deserializeMap parses text through the private JSONObject
 * converters, and serializeMap writes the map back. hasValidLabel and toMessageLabels read a
 * parsed map. Failures while parsing or writing are logged and give an empty result instead of
 * throwing.
 */
package com.melsatra.client.packet.rest

import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.Throwables
import org.json.JSONObject

data class NvDetectedLabel(
    var name: String?,
    var objects: List<NvDetectedObject?>?
) {
    fun toMessageLabel(): AILabel {
        // Null objects and null descs are dropped, so objects [desc "a", null, desc null] give the
        // list ["a"]; a null name becomes an empty string.
        return AILabel(name ?: "", objects?.mapNotNull { it?.desc }?.toMutableList() ?: mutableListOf())
    }
    companion object {
        fun generateObject(desc: String?): NvDetectedObject {
            return NvDetectedObject(null, null, null, null, null, desc)
        }

        @JvmStatic
        fun serializeMap(data: Map<String, List<NvDetectedLabel>>?) : String {
            return try {
                // A null map is written as an empty map.
                JSONCompatUtils.toJSONString(data ?: mapOf<String, List<NvDetectedLabel>>())
            } catch (e: Exception) {
                Beans.LOG.error(Throwables.getStackTraceAsString(e))
                "{}"
            }
        }

        private fun JSONObject.toNvDetectedObject(): NvDetectedObject {
            return NvDetectedObject(
                left = getFloatSafely("left"),
                top = getFloatSafely("top"),
                width = getFloatSafely("width"),
                height = getFloatSafely("height"),
                confidence = getIntSafely("confidence"),
                desc = getStringSafely("desc")
            )
        }

        private fun JSONObject.toNvDetectedLabel() : NvDetectedLabel {
            return NvDetectedLabel(
                name = getStringSafely("name"),
                objects = mutableListOf<NvDetectedObject?>().apply {
                    // An entry whose getJSONObject result is null is kept as a null object rather
                    // than skipped.
                    parseArray ("objects") { array, i ->
                        add(array.getJSONObject(i)?.toNvDetectedObject())
                    }
                }
            )
        }

        @JvmStatic
        fun deserializeMap(content: String?): Map<String, List<NvDetectedLabel>> {
            // Null, empty and "{}" input return early without parsing.
            return if (content.isNullOrEmpty() || content == "{}") {
                emptyMap()
            } else try {
                HashMap<String, List<NvDetectedLabel>>().apply {
                    val obj = JSONObject(content)
                    obj.keys().forEach { key ->
                        put(key, ArrayList<NvDetectedLabel>().apply {
                            obj.getJSONArray(key).forEach { array, i ->
                                array.getJSONObject(i)?.toNvDetectedLabel()?.let { add(it) }
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                // Any failure throws away the labels already parsed and returns an empty map.
                Beans.LOG.error(Throwables.getStackTraceAsString(e))
                emptyMap()
            }
        }

        fun NvDetectedLabel?.isValid() : Boolean {
            // Objects only has to be non-empty, so a list that holds only null objects still
            // counts as valid.
            return this != null && !name.isNullOrEmpty() && !objects.isNullOrEmpty()
        }

        @JvmStatic
        fun hasValidLabel(map: Map<String, List<NvDetectedLabel>>?) : Boolean {
            // True as soon as one label in any key's list is valid.
            return !map.isNullOrEmpty() && map.values.any {
                it.any { label ->
                    label != null && label.isValid()
                }
            }
        }

        fun Map<String, List<NvDetectedLabel>>.toMessageLabels() : List<AILabel> {
            return mutableListOf<AILabel>().apply {
                // Flattens every key's list, in the map's iteration order, into one list.
                for (value in values) {
                    for (v in value) {
                        if (v == null) continue
                        add(v.toMessageLabel())
                    }
                }
            }
        }
    }
}
