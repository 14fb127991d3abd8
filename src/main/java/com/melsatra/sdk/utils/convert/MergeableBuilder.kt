/*
 * Holds field Mergeables; build returns that same mutable list.
 */
package com.melsatra.sdk.utils.convert

class MergeableBuilder<T> {
    internal val data = mutableListOf<Mergeable<T, *>>()
    internal fun build(): List<Mergeable<T, *>> = data
}
