/*
 * Extension check for whether a time zone behaves as UTC.
 */
package com.melsatra.sdk.utils.system

import com.melsatra.sdk.utils.time.DateTimeUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toLocalDateTime

/**
 * True for TimeZone.UTC or any fixed zero offset. With checkDateTime, it is also true when
 * DateTimeUtils.isDateTimeClose accepts the zone's current local time against UTC's.
 */
fun TimeZone.isUTC(
    checkDateTime: Boolean = false
) = this == TimeZone.UTC
        || (this is FixedOffsetTimeZone && offset.totalSeconds == UtcOffset.ZERO.totalSeconds)
        || (checkDateTime && DateTimeUtils.isDateTimeClose(
    Clock.System.now().toLocalDateTime(this),
    Clock.System.now().toLocalDateTime(TimeZone.UTC)
))
