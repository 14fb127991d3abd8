/*
 * Six log priorities that SDKLog passes unchanged to loggers.
 */
package com.melsatra.sdk.logging

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    ASSERT
}
