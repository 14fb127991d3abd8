/*
 * Defines the logger contract: rawLog forwards each message to the subclass's performLog, and
 * isEnable accepts every priority unless overridden.
 */
package com.melsatra.sdk.logging

abstract class AbstractLogger {
    internal fun rawLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String) {
        performLog(priority, tag, throwable, message)
    }

    protected abstract fun performLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String?)

    open fun isEnable(priority: LogLevel): Boolean = true
}
