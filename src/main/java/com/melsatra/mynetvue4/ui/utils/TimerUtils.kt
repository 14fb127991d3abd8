/*
 * Builds localized display text for timer schedules stored in TimerPeriodRecord: start and end
 * times, a next-day marker, on/off action labels and repeat-day lists. Every time string starts
 * from a fresh Calendar set to the current moment, with only its hour and minute replaced. It is
 * then printed through one shared short time formatter, so the date and seconds never appear in
 * the output. The period text falls back to the start-only or end-only helpers when just one end
 * of the record is valid.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context

import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.mynetvue4.R

import java.text.DateFormat
import java.util.Calendar

import kotlin.jvm.JvmStatic

object TimerUtils {
    /**
     * Created once with the default locale at object initialization; later locale changes do not
     * affect it.
     */
    private val formatter = DateFormat.getTimeInstance(DateFormat.SHORT)

    @JvmStatic
    fun generateTimePeriodString(context: Context, record: TimerPeriodRecord): String {
        var timerString = ""
        // Both ends valid gives "start-(marker)end". For example, 22:00 to 06:00 crossing midnight
        // prints as "10:00 PM-(next-day text)6:00 AM" in a US locale. If neither end is valid, the
        // result is an empty string.
        if (record.isStartValid && record.isEndValid) {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, record.startHour)
            c.set(Calendar.MINUTE, record.startMinute)
            val start = formatter.format(c.time)
            c.set(Calendar.HOUR_OF_DAY, record.endHour)
            c.set(Calendar.MINUTE, record.endMinute)
            val end = formatter.format(c.time)
            val nextDayMark = if (record.isCrossDay) String.format("(%s)", context.getString(R.string.Common_Text_TimeUnit_NextDay)) else ""
            timerString = String.format("%s-%s%s", start, nextDayMark, end)
        } else if (record.isStartValid) {
            timerString = generateStartTimeStringWithAction(context, record)
        } else if (record.isEndValid) {
            timerString = generateEndTimeStringWithAction(context, record)
        }
        return timerString
    }

    /**
     * Appends the turn-on label directly after the time, with no separator between them.
     */
    fun generateStartTimeStringWithAction(context: Context, record: TimerPeriodRecord): String {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, record.startHour)
        c.set(Calendar.MINUTE, record.startMinute)
        return formatter.format(c.time) + context.getString(R.string.SwitchTimerPreference_Text_TurnOn)
    }

    /**
     * Uses the end time with the turn-off label, and unlike generateEndTimeString adds no next-day
     * marker.
     */
    fun generateEndTimeStringWithAction(context: Context, record: TimerPeriodRecord): String {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, record.endHour)
        c.set(Calendar.MINUTE, record.endMinute)
        return formatter.format(c.time) + context.getString(R.string.SwitchTimerPreference_Text_TurnOff)
    }

    @JvmStatic
    fun generateStartTimeString(context: Context?, record: TimerPeriodRecord): String {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, record.startHour)
        c.set(Calendar.MINUTE, record.startMinute)
        return formatter.format(c.time)
    }

    @JvmStatic
    fun generateEndTimeString(context: Context, record: TimerPeriodRecord): String {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, record.endHour)
        c.set(Calendar.MINUTE, record.endMinute)
        // The marker comes before the time, e.g. "(next-day text)6:00 AM" when isCrossDay is set.
        var nextDayMark = ""
        if (record.isCrossDay) {
            nextDayMark = String.format("(%s)", context.getString(R.string.Common_Text_TimeUnit_NextDay))
        }
        return nextDayMark + formatter.format(c.time)
    }

    @JvmStatic
    fun generateRepeatString(context: Context, record: TimerPeriodRecord): String {
        // The flags are tested in order: every day, then weekdays, then weekend. The first true
        // flag wins, and only when none is set are the individual days listed, starting from
        // Sunday.
        if (record.isEveryDay) {
            return context.resources.getString(R.string.TimerPeriodPreference_Repeat_Everyday)
        } else if (record.isWeekDay) {
            return context.resources.getString(R.string.TimerPeriodPreference_Repeat_Weekday)
        } else if (record.isWeekend) {
            return context.resources.getString(R.string.TimerPeriodPreference_Repeat_Weekend)
        } else {
            val seperator = context.resources.getString(R.string.TimerPeriodPreference_Repeat_Seperator)
            val sb = StringBuilder()
            if (record.isRepeatSunday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Sunday)).append(seperator)
            }
            if (record.isRepeatMonday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Monday)).append(seperator)
            }
            if (record.isRepeatTuesday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Tuesday)).append(seperator)
            }
            if (record.isRepeatWednesday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Wednesday)).append(seperator)
            }
            if (record.isRepeatThursday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Thursday)).append(seperator)
            }
            if (record.isRepeatFriday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Friday)).append(seperator)
            }
            if (record.isRepeatSaturday) {
                sb.append(context.resources.getString(R.string.Notification_Calendar_Saturday)).append(seperator)
            }
            var result = sb.toString()
            // Only one character is dropped. With a one-character separator ",", Monday and
            // Wednesday give "Mon,Wed," and then "Mon,Wed".
            if (result.endsWith(seperator)) result = result.substring(0, result.length - 1)
            // No day selected leaves the builder empty, so the "none" text is shown instead of an
            // empty string.
            if (result.isEmpty()) {
                result = context.resources.getString(R.string.TimerPeriodPreference_Repeat_None)
            }
            return result
        }
    }

    @JvmStatic
    fun getActionString(context: Context, action: Int): String {
        // Only 0 maps to the turn-on label; any other value, including negatives, gives turn-off.
        return if (action == 0) {
            context.getString(R.string.SwitchTimerPreference_Text_TurnOn)
        } else {
            context.getString(R.string.SwitchTimerPreference_Text_TurnOff)
        }
    }
}
