/*
 * Converts AILabel lists (a name plus optional description strings) to and from JSON text.
 * Failures are logged through Beans.LOG and fall back to an empty list or
 * Beans.DEFAULT_JSON_OBJECT_STRING. Parsing maps each array element through toAILabel, and isValid
 * and hasValidLabel check for a non-empty name.
 */
package com.melsatra.client.packet.rest

import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.Throwables
import org.json.JSONArray
import org.json.JSONObject

data class AILabel(
    var name: String = "",
    var descs: List<String>? = null
) {
    companion object {
        @JvmStatic
        fun serializeList(data: List<AILabel>?): String =
            try {
                // A null list is serialized as an empty list.
                JSONCompatUtils.toJSONString(data ?: emptyList<AILabel>())
            } catch (e: Exception) {
                Beans.LOG.error(Throwables.getStackTraceAsString(e))
                Beans.DEFAULT_JSON_OBJECT_STRING
            }

        @JvmStatic
        fun deserializeList(content: String?): List<AILabel> =
            if( content.isNullOrEmpty() || content == "[]" ) {
                emptyList()
            } else {
                try {
                    JSONArray(content).run {
                        val result: MutableList<AILabel> = mutableListOf()
                        this.forEach { array, i ->
                            result.add(array.getJSONObject(i)?.toAILabel() ?: return@forEach)
                        }
                        result
                    }
                } catch (e: Exception) {
                    Beans.LOG.error(Throwables.getStackTraceAsString(e))
                    emptyList()
                }
            }

        /**
         * A missing name becomes "" and a missing descs key gives an empty list, never null.
         */
        fun JSONObject.toAILabel(): AILabel = AILabel(
            name = getStringSafely("name") ?: "",
            descs = mutableListOf<String>().apply {
                this@toAILabel.parseArray("descs") { array, i ->
                    add(array.getString(i))
                }
            }
        )

        fun AILabel?.isValid(): Boolean {
            return this?.let {
                it.name.isNotEmpty()
            } ?: false
        }


        fun List<AILabel>?.hasValidLabel(): Boolean {
            if (this.isNullOrEmpty()) return false
            // True once any element has a non-empty name.
            return this.firstOrNull(fun(it) = it.isValid()) != null
        }
    }
}
