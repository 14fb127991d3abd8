package com.melsatra.sdk.utils.ref

import java.lang.ref.SoftReference

/**
 * value turns null once the referent has been collected.
 */
class SoftRef<T : Any>(referent: T) {
    private val reference = SoftReference(referent)

    val value: T?
        get() = reference.get()
}
