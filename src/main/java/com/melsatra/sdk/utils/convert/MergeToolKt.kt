/*
 * Adds a getter and setter pair to the builder's list as a Mergeable.
 */
@file:JvmName("MergeToolKt")

package com.melsatra.sdk.utils.convert

fun <T, V> MergeableBuilder<T>.mergeField(getter: (T) -> V?, setter: (T, V) -> Unit) {
    data.add(Mergeable(getter, setter))
}
