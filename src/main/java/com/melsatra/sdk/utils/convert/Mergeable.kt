/*
 * Copies one field to dst only when src, dst and the getter's value are all non-null, and returns
 * true then.
 */
package com.melsatra.sdk.utils.convert

class Mergeable<T, V>(val getter: (T) -> V?, val setter: (T, V) -> Unit) {
    fun merge(src: T?, dst: T?): Boolean {
        if (src != null) {
            getter(src)?.let {
                dst?.let { nonNullDst ->
                    setter(nonNullDst, it)
                    return true
                }
            }
        }
        return false
    }
}
