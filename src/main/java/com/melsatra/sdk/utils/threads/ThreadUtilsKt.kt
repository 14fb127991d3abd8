@file:JvmName("ThreadUtilsKt")

package com.melsatra.sdk.utils.threads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Kotlin's coroutine `Dispatchers.IO` has already implemented the thread pool.
fun ThreadUtils.createSingleThreadContext(name: String): CoroutineDispatcher = Dispatchers.IO

/**
 * Both helpers return the same shared Dispatchers.IO, so every caller runs on one common pool.
 */
fun ThreadUtils.createFixedThreadPoolContext(
    nThreads: Int, name: String
): CoroutineDispatcher = Dispatchers.IO
