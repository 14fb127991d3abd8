/*
 * Passes each log record to an optional caller-supplied function and filters levels through
 * isEnable against the threshold given at construction; with no function, records are dropped.
 */
package com.melsatra.sdk.logging.impl

import com.melsatra.sdk.logging.AbstractLogger
import com.melsatra.sdk.logging.LogLevel

class CallbackLogger(
        private val enabledPriority: LogLevel = LogLevel.VERBOSE,
        private val callback: ((LogLevel, String, String?) -> Unit)? = null
) : AbstractLogger() {

    override fun isEnable(priority: LogLevel): Boolean {
        return priority >= enabledPriority
    }

    override fun performLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String?) {
        // The callback receives only the level, tag and message, not the throwable.
        callback?.invoke(priority, tag, message)
    }
}
