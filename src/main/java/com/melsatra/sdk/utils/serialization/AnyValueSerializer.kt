/*
 * Converts between AnyValue's tagged JSON form, an object holding one of stringValue, boolValue,
 * intValue, longValue, floatValue, doubleValue, listValue or objectValue, and plain JSON. On
 * encode, transformSerialize unwraps the tagged object produced by AnyValue's generated serializer
 * into a bare primitive, array or object. On decode, transformDeserialize wraps plain JSON back
 * into tagged objects before that serializer reads it. Both directions recurse, with the array and
 * object helpers of each side calling one another.
 */
package com.melsatra.sdk.utils.serialization

import com.melsatra.sdk.logging.SDKLog
import kotlinx.serialization.json.*

object AnyValueSerializer : JsonTransformingSerializer<AnyValue>(AnyValue.serializer()) {

    private fun serializeJsonObject(element: JsonObject): JsonElement =
        when {
            element["stringValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["stringValue"])
            }
            element["boolValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["boolValue"])
            }
            element["intValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["intValue"])
            }
            element["longValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["longValue"])
            }
            element["floatValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["floatValue"])
            }
            element["doubleValue"].let { it != null && it !is JsonNull } -> {
                requireNotNull(element["doubleValue"])
            }
            element["listValue"].let { it != null && it !is JsonNull && it is JsonArray } -> {
                serializeJsonArray(requireNotNull(element["listValue"]) as JsonArray)
            }
            element["objectValue"].let { it != null && it !is JsonNull && it is JsonObject } -> {
                serializeJsonObject(requireNotNull(element["objectValue"]) as JsonObject)
            }
            // Reached for the map inside an objectValue, whose entries are themselves tagged
            // objects, so {"a":{"intValue":5}} becomes {"a":5}. Primitive entries are left out,
            // and a map with nothing kept becomes JsonNull.
            element.isNotEmpty() -> {
                val ele = mutableMapOf<String, JsonElement>()
                element.forEach { (t, u) ->
                    when (u) {
                        is JsonObject -> {
                            ele[t] = serializeJsonObject(u)
                        }
                        is JsonArray -> {
                            ele[t] = serializeJsonArray(u)
                        }
                        else -> Unit
                    }
                }
                if (ele.isNotEmpty()) JsonObject(ele) else JsonNull
            }
            else -> JsonNull
        }

    // Unwraps each tagged element of a listValue array, so [{"intValue":1},{"stringValue":"x"}]
    // becomes [1,"x"]. Bare primitives, JsonNull included, are logged and dropped.
    private fun serializeJsonArray(element: JsonArray): JsonElement {
        val arr = mutableListOf<JsonElement>()
        element.forEach {
            when (it) {
                is JsonObject -> {
                    arr.add(serializeJsonObject(it))
                }
                is JsonArray -> {
                    arr.add(serializeJsonArray(it))
                }
                else -> {
                    SDKLog.w("unknown element: $it", tag = this::class.simpleName)
                }
            }
        }
        return JsonArray(arr)
    }

    // Objects inside the array are wrapped recursively. Nulls pass through as JsonNull.
    private fun deserializeJsonArray(element: JsonArray): JsonElement {
        val arr = mutableListOf<JsonElement>()
        element.forEach {
            when (it) {
                is JsonPrimitive -> {
                    arr.add(deserializeJsonPrimitive(it))
                }
                is JsonArray -> {
                    arr.add(deserializeJsonArray(it))
                }
                is JsonObject -> {
                    arr.add(deserializeJsonObject(it))
                }
                else -> {
                    SDKLog.w("unknown element: $it", tag = this::class.simpleName)
                }
            }
        }
        // The result is always tagged, so [] becomes {"listValue":[]}.
        return JsonObject(mapOf("listValue" to JsonArray(arr)))
    }

    // A non-string primitive gets every key whose parse succeeds. So 5 yields longValue, intValue,
    // floatValue and doubleValue together, true yields only boolValue, and 3000000000 gets no
    // intValue. A Float or Double that parses to infinity, such as 1e40 read as a Float, is left
    // out, and JsonNull matches nothing and returns JsonNull.
    private fun deserializeJsonPrimitive(element: JsonPrimitive): JsonElement {
        val ele = mutableMapOf<String, JsonElement>()
        when {
            element.isString -> ele["stringValue"] = JsonPrimitive(element.content)
            else -> {
                if (element.booleanOrNull != null) {
                    ele["boolValue"] = JsonPrimitive(element.boolean)
                }
                if (element.longOrNull != null) {
                    ele["longValue"] = JsonPrimitive(element.long)
                }
                if (element.intOrNull != null) {
                    ele["intValue"] = JsonPrimitive(element.int)
                }
                element.floatOrNull?.let {
                    if (it != Float.NEGATIVE_INFINITY && it !=  Float.POSITIVE_INFINITY) {
                        ele["floatValue"] = JsonPrimitive(element.float)
                    }
                }
                element.doubleOrNull?.let {
                    if (it != Double.NEGATIVE_INFINITY && it !=  Double.POSITIVE_INFINITY) {
                        ele["doubleValue"] = JsonPrimitive(element.double)
                    }
                }
            }
        }
        return if (ele.isNotEmpty()) JsonObject(ele) else JsonNull
    }

    // Each field is wrapped recursively and the map is tagged, so {} becomes {"objectValue":{}}.
    private fun deserializeJsonObject(element: JsonObject): JsonElement {
        val ele = mutableMapOf<String, JsonElement>()
        element.forEach { (t, u) ->
            when (u) {
                is JsonPrimitive -> {
                    ele[t] = deserializeJsonPrimitive(u)
                }
                is JsonArray -> {
                    ele[t] = deserializeJsonArray(u)
                }
                is JsonObject -> {
                    ele[t] = deserializeJsonObject(u)
                }
                else -> Unit
            }
        }
        return JsonObject(mapOf("objectValue" to JsonObject(ele)))
    }

    // Only a tagged object can be unwrapped, and any other element encodes as JsonNull.
    override fun transformSerialize(element: JsonElement): JsonElement =
        if (element is JsonObject) {
            serializeJsonObject(element)
        } else JsonNull

    // The when covers every JsonElement subtype, so plain JSON of any shape is accepted.
    override fun transformDeserialize(element: JsonElement): JsonElement =
        when (element) {
            is JsonArray -> deserializeJsonArray(element)
            is JsonPrimitive -> deserializeJsonPrimitive(element)
            is JsonObject -> deserializeJsonObject(element)
        }
}
