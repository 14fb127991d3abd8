/*
 * Sends log records to the platform console through platformPerformLog, dropping any whose level
 * compares below the constructor threshold; the filtering happens inside performLog, not in
 * isEnable.
 */
package com.melsatra.sdk.logging.impl

import com.melsatra.sdk.logging.AbstractLogger
import com.melsatra.sdk.logging.LogLevel

class ConsoleLogger(
        private val enabledPriority: LogLevel = LogLevel.VERBOSE
) : AbstractLogger() {

    override fun performLog(priority: LogLevel, tag: String, throwable: Throwable?, message: String?) {
        if (priority >= enabledPriority) {
            platformPerformLog(priority, tag, throwable, message)
        }
    }
}
