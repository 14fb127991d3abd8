package com.melsatra.sdk.utils.ref

import java.lang.ref.WeakReference

/**
 * value turns null once the referent has been collected.
 */
class WeakRef<T : Any>(referent: T) {
    private val reference = WeakReference(referent)

    val value: T?
        get() = reference.get()
}
