/*
 * Dereferences a possibly null weak reference, callable statically from Java.
 */
package com.melsatra.client.utils

import java.lang.ref.WeakReference

object ReferenceUtils {
    @JvmStatic
    fun <T> get(reference: WeakReference<T>?): T? = reference?.get()
}
