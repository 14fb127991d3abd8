/*
 * Maps 1 to true and other Ints to false, and Booleans to 1 or 0; null yields defaultValue.
 */
@file:JvmName("TypeConversionKt")

package com.melsatra.sdk.utils.convert

fun Int?.toBoolean(defaultValue: Boolean? = null): Boolean? =
    this?.equals(1) ?: defaultValue

fun Boolean?.toInt(defaultValue: Int? = null): Int? =
    this?.let { if (it) 1 else 0 } ?: defaultValue
