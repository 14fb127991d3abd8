/*
 * Chooses by a condition fixed at construction: the positive or negative branch of Options1 or
 * Options2, or the value itself or null for anything else.
 */
package com.melsatra.client.utils

class Once(val condition: Boolean) {

    constructor(condition: () -> Boolean) : this(condition())

    fun get(value: Any) = when (value) {
        is Options1<*> -> if (condition) value.positive else value.negative
        is Options2<*> -> if (condition) value.positive() else value.negative()
        else -> if (condition) value else null
    }
}
