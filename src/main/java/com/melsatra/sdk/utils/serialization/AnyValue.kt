/*
 * Holds one value of a primitive, string, list or map type in a serializable wrapper; the factory
 * overloads set one field and leave the rest null.
 */
package com.melsatra.sdk.utils.serialization

import kotlinx.serialization.Serializable

@Serializable
class AnyValue private constructor(
    val boolValue: Boolean? = null,
    val intValue: Int? = null,
    val longValue: Long? = null,
    val stringValue: String? = null,
    val floatValue: Float? = null,
    val doubleValue: Double? = null,
    val listValue: List<AnyValue>? = null,
    val objectValue: Map<String, AnyValue>? = null

) {

    /**
     * The private constructor makes these overloads the only way to build an instance in code, so
     * exactly one field is non-null.
     */
    companion object {
        fun of(value: Boolean) = AnyValue(boolValue = value)

        fun of(value: Int) = AnyValue(intValue = value)

        fun of(value: Long) = AnyValue(longValue = value)

        fun of(value: String) = AnyValue(stringValue = value)

        fun of(value: Float) = AnyValue(floatValue = value)

        fun of(value: Double) = AnyValue(doubleValue = value)

        /**
         * Elements are themselves AnyValue, so nested data is built bottom-up, e.g.
         * of(listOf(of(1), of("a"))).
         */
        fun of(value: List<AnyValue>) = AnyValue(listValue = value)

        fun of(value: Map<String, AnyValue>) = AnyValue(objectValue = value)
    }

}
