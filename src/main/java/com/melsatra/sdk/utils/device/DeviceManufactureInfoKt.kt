/*
 * Decodes a 16-character serial into a factory id and an epoch-millisecond manufacture time. Any
 * other length yields Unknown and 0.
 */
@file:JvmName("DeviceManufactureInfoKt")

package com.melsatra.sdk.utils.device

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

fun String.parseManufactureInfoFromSerialNumber() : DeviceManufactureInfo {
    if (length != 16) {
        return DeviceManufactureInfo("Unknown", 0)
    }
    // Non-digit characters make toInt throw.
    val year = substring(4, 6).toInt() + 1970
    val week = substring(6, 8).toInt()
    val day = substring(8, 9).toInt()
    val id = substring(9, 11)
    val timeZone = TimeZone.of("UTC+8")
    // Example: "24032" at indices 4 to 8 gives the start of year 1994 at +08:00, plus 2 weeks,
    // plus 2 days.
    val ts = "$year-01-01T00:00:00+08:00".toInstant()
        .plus((week - 1), DateTimeUnit.WEEK, timeZone)
        .plus(day, DateTimeUnit.DAY, timeZone)
        .toEpochMilliseconds()
    return DeviceManufactureInfo(id, ts)
}
