/*
 * Runs initializer immediately and wraps its result in WeakRef.
 */
package com.melsatra.sdk.utils.ref

inline fun <T : Any> weakRef(initializer: () -> T) = WeakRef(initializer())
