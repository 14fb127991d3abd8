/*
 * Formats an ISO 8601 instant with a java.time pattern after shifting it into the given zone, or
 * into the system default zone when none is given.
 */
@file:JvmName("DateTimeUtilsAndroidKt")

package com.melsatra.sdk.utils.time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun DateTimeUtils.formatDateTime(
    iso8601Timestamp: String, pattern: String, timeZone: TimeZone?
): String {
    val dateTime = Instant.parse(iso8601Timestamp).let {
        // Example: 12:00Z in a UTC+8 zone becomes 20:00 labeled Z, so the pattern HH:mm prints
        // 20:00.
        it.toLocalDateTime(timeZone ?: TimeZone.currentSystemDefault())
    }.toInstant(TimeZone.UTC).toString()
    // 本地时间被标记为 UTC, 格式化时按原样输出
    return ZonedDateTime.parse(
        dateTime
    ).format(DateTimeFormatter.ofPattern(pattern)).toString()
}
