/*
 * Runs initializer immediately and wraps its result in SoftRef.
 */
package com.melsatra.sdk.utils.ref

@Suppress("unused")
fun <T : Any> softRef(initializer: () -> T) = SoftRef(initializer())
