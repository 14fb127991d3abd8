/*
 * Turns arbitrary values into kotlinx.serialization JSON trees. It handles nulls, primitives and
 * existing elements directly and recurses through arrays, lists and maps. Any other type goes to
 * the serializer that the Json instance's module provides for Any. toJsonString builds the tree
 * with the same builder and then encodes it as text.
 */
package com.melsatra.sdk.utils.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

@Suppress("unused")
@OptIn(ExperimentalSerializationApi::class)
fun Any?.toJsonElement(jsonBuilder: JsonBuilder.() -> Unit = {}): JsonElement {
    // A fresh Json is configured per call, but nested values recurse without jsonBuilder, so they
    // use default settings.
    val json = Json { jsonBuilder() }
    return when (this) {
        null -> JsonNull
        is JsonElement -> this
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Array<*> -> JsonArray(map { it.toJsonElement() })
        is List<*> -> JsonArray(map { it.toJsonElement() })
        is Map<*, *> -> {
            // Keys become strings through toString. When explicitNulls is off, null values are
            // dropped, e.g. {"a": null} becomes {}.
            JsonObject(
                map { it.key.toString() to it.value.toJsonElement() }.toMap()
                    .filter { if (json.configuration.explicitNulls) true else it.value !is JsonNull }
            )
        }
        else -> json.encodeToJsonElement(json.serializersModule.serializer<Any>(), this)
    }
}

@Suppress("unused")
@OptIn(ExperimentalSerializationApi::class)
inline fun Any?.toJsonString(crossinline jsonBuilder: JsonBuilder.() -> Unit = {}): String {
    val json = Json { jsonBuilder() }
    // The builder is applied both to the encoder and to the tree conversion so their settings
    // agree.
    return json.encodeToString(this.toJsonElement { jsonBuilder() })
}
