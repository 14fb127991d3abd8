/*
 * Builds timestamp strings from Clock and compares date-times for nearness. getDateTimeStringNow
 * either prints Clock's date-time as ISO 8601 or hands the current instant to formatDateTime,
 * while isDateTimeClose requires the same date and then defers to isTimeClose.
 */
package com.melsatra.sdk.utils.time

import com.melsatra.sdk.utils.system.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs

object DateTimeUtils {

    /**
     * 获取当前(系统时区时间)的 ISO 8601 时间戳字符串.
     */
    fun getDateTimeStringNow(pattern: String? = null, timeZone: TimeZone? = null): String {
        return if (pattern.isNullOrEmpty()) {
            // The date-time from Clock is read as if it were UTC, so the output carries a Z suffix
            // over those wall-clock fields.
            Clock.getDateTime(timeZone).toInstant(TimeZone.UTC).toString()
        } else {
            val dateTimeString = Clock.getInstant().toString()
            // formatDateTime moves the instant into timeZone, or into the system default zone when
            // it is null.
            formatDateTime(dateTimeString, pattern, timeZone)
        }
    }

    /**
     * 判断两个日期时间是否非常临近(大约相差1分钟以内).
     */
    fun isDateTimeClose(dt1: LocalDateTime, dt2: LocalDateTime): Boolean {
        return dt1.date == dt2.date && isTimeClose(dt1.time, dt2.time)
    }

    // Windows & Posix 未实现 `kotlinx.datetime.Instant.format`,
    // 这里用字符串替换方法暂代.
    @Deprecated("Windows & Posix 未实现 formatDateTime, 暂时调用该方法替代.")
    internal fun formatDateTimeMagically(
        iso8601Timestamp: String,
        pattern: String,
        timeZone: TimeZone? = null
    ): String {
        val dateTime = Instant.parse(iso8601Timestamp)
            .toLocalDateTime(timeZone ?: TimeZone.currentSystemDefault())
        var result = pattern
        // Placeholders are replaced in list order, so yyyy is consumed before yy. Only SSS is
        // zero-padded: 5,000,000 ns gives 005, while hour 9 stays 9.
        listOf(
            dateTime.year.toString() to setOf("yyyy", "yyy", "yy", "uuuu", "uuu", "uu", "YYYY", "YYY", "YY"),
            dateTime.month.name to setOf("LL"),
            dateTime.monthNumber.toString() to setOf("MM"),
            dateTime.hour.toString() to setOf("HH", "hh"),
            dateTime.minute.toString() to setOf("mm"),
            dateTime.second.toString() to setOf("ss"),
            (dateTime.nanosecond * 1e-6).toInt().zeroPrefixed(3) to setOf("SSS"),
        ).forEach { (value, placeholders) ->
            placeholders.forEach { result = result.replace(it, value) }
        }
        return result
    }

    /**
     * 判断两个时间是否非常临近(大约相差1分钟以内).
     */
    fun isTimeClose(t1: LocalTime, t2: LocalTime): Boolean {
        if (t1.hour != t2.hour) return false
        // Seconds are ignored and the hours must match: 10:05:00 and 10:06:59 count as close, but
        // 10:59 and 11:00 do not.
        return abs(t1.minute - t2.minute) <= 1
    }
}
