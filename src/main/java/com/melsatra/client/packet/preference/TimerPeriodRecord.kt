/*
 * Models one weekly timer slot (an enable flag, seven repeat-day flags and optional start and end
 * times) and converts it to and from a 32-bit word written as 8 hex digits. toInt packs the fields
 * at the BIT_ offsets in the companion. toHexString and listToRawString turn records into text,
 * and parseFromHexString and rawStringToList read that text back using the same offsets.
 * checkTimerAndGetAction and setAction change fields so that only one of the start and end times
 * stays valid. equals and hashCode read every mutable field.
 */
package com.melsatra.client.packet.preference

import org.slf4j.LoggerFactory

class TimerPeriodRecord(
    var isEnable: Boolean,
    var isRepeatSunday: Boolean,
    var isRepeatMonday: Boolean,
    var isRepeatTuesday: Boolean,
    var isRepeatWednesday: Boolean,
    var isRepeatThursday: Boolean,
    var isRepeatFriday: Boolean,
    var isRepeatSaturday: Boolean,
    var isStartValid: Boolean,
    var isEndValid: Boolean,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int
) {

    /**
     * Marks both times valid at 00:00. Equal start and end times are the shape isAllDay
     * recognises.
     */
    fun setAllDay() {
        startHour = 0
        startMinute = 0
        endHour = 0
        endMinute = 0
        isStartValid = true
        isEndValid = true
    }

    /**
     * True only when both times are valid and identical, e.g. 00:00–00:00 or 08:15–08:15. The
     * repeat days are not checked.
     */
    val isAllDay: Boolean
        get() = isStartValid && isEndValid && startHour == endHour && startMinute == endMinute

    val isEveryDay: Boolean
        get() = (isRepeatSunday
                && isRepeatMonday
                && isRepeatTuesday
                && isRepeatWednesday
                && isRepeatThursday
                && isRepeatFriday
                && isRepeatSaturday)

    /**
     * Exactly Monday to Friday. Any extra or missing day, such as Saturday also set, makes this
     * false.
     */
    val isWeekDay: Boolean
        get() = (!isRepeatSunday
                && isRepeatMonday
                && isRepeatTuesday
                && isRepeatWednesday
                && isRepeatThursday
                && isRepeatFriday
                && !isRepeatSaturday)

    /**
     * Exactly Saturday and Sunday with no weekday set.
     */
    val isWeekend: Boolean
        get() = (isRepeatSunday
                && !isRepeatMonday
                && !isRepeatTuesday
                && !isRepeatWednesday
                && !isRepeatThursday
                && !isRepeatFriday
                && isRepeatSaturday)

    val isCrossDay: Boolean
        get() {
            // The end is at or before the start within the day, so the slot runs past midnight:
            // 22:00 to 06:00 gives 22 > 6, true. Equal times also count, so an all-day record is
            // cross-day as well.
            val cross = (startHour > endHour || startHour == endHour && startMinute >= endMinute)
            return isStartValid && isEndValid && cross
        }

    /**
     * True when at least one of the two times is set.
     */
    val isTimeValid: Boolean
        get() = isStartValid || isEndValid

    /**
     * True if any single day is selected. False means the timer has no repeat days.
     */
    fun hasRepeat(): Boolean {
        return isRepeatSunday
                || isRepeatMonday
                || isRepeatTuesday
                || isRepeatWednesday
                || isRepeatThursday
                || isRepeatFriday
                || isRepeatSaturday
    }

    /**
     * Besides reporting, this changes the record: it leaves exactly one of start and end valid,
     * preferring start, and returns which one remains. For example an all-day record (both valid)
     * comes back with isEndValid false and ACTION_ON, so isAllDay turns false.
     */
    fun checkTimerAndGetAction(): Int {
        if (isStartValid && isEndValid) {
            // start and end timer can't both be set,
            // keep only the start timer
            isEndValid = false
        }
        // With neither time set, start is turned on, so the record always ends with one valid
        // time.
        if (!isStartValid && !isEndValid) {
            isStartValid = true
        }
        return if (isStartValid) ACTION_ON else ACTION_OFF
    }

    /**
     * Switches a record between a start (ON) and an end (OFF) timer while keeping its time of day.
     */
    fun setAction(action: Int) {
        // This call changes the record first, even when the action is unknown, so afterwards only
        // one time is valid. If it already matches the action nothing else changes.
        if (checkTimerAndGetAction() == action) {
            return
        }
        when (action) {
            ACTION_ON -> {
                isStartValid = true
                isEndValid = false
                // The time moves from the end fields to the start fields, so a 23:00 end timer
                // becomes a 23:00 start timer.
                startHour = endHour
                startMinute = endMinute
            }
            ACTION_OFF -> {
                isStartValid = false
                isEndValid = true
                // Likewise the start time is copied into the end fields.
                endHour = startHour
                endMinute = startMinute
            }
            else -> LOG.error("unknown action: {}", action)
        }
    }

    /**
     * Packs the fields into an Int: bit 0 is enable, bits 1–7 are Sunday to Saturday, bit 8 is
     * start valid, bits 9–13 are the start hour and bits 14–19 the start minute. Bit 20 is end
     * valid, bits 21–25 the end hour and bits 26–31 the end minute. Example: enabled, Monday only,
     * start valid at 07:30 gives 1 + 4 + 256 + (7 shl 9) + (30 shl 14) = 0x78f05.
     */
    fun toInt(): Int {
        var prepare = 0
        if (isEnable) {
            prepare = prepare or (1 shl BIT_ENB)
        } else {
            prepare = prepare and (1 shl BIT_ENB).inv()
        }
        if (isRepeatSunday) {
            prepare = prepare or (1 shl BIT_SUN)
        } else {
            prepare = prepare and (1 shl BIT_SUN).inv()
        }
        if (isRepeatMonday) {
            prepare = prepare or (1 shl BIT_MON)
        } else {
            prepare = prepare and (1 shl BIT_MON).inv()
        }
        if (isRepeatTuesday) {
            prepare = prepare or (1 shl BIT_TUE)
        } else {
            prepare = prepare and (1 shl BIT_TUE).inv()
        }
        if (isRepeatWednesday) {
            prepare = prepare or (1 shl BIT_WED)
        } else {
            prepare = prepare and (1 shl BIT_WED).inv()
        }
        if (isRepeatThursday) {
            prepare = prepare or (1 shl BIT_THU)
        } else {
            prepare = prepare and (1 shl BIT_THU).inv()
        }
        if (isRepeatFriday) {
            prepare = prepare or (1 shl BIT_FRI)
        } else {
            prepare = prepare and (1 shl BIT_FRI).inv()
        }
        if (isRepeatSaturday) {
            prepare = prepare or (1 shl BIT_SAT)
        } else {
            prepare = prepare and (1 shl BIT_SAT).inv()
        }
        if (isStartValid) {
            prepare = prepare or (1 shl BIT_START)
        } else {
            prepare = prepare and (1 shl BIT_START).inv()
        }
        // Hours and minutes are ORed without masking, so an hour must fit 5 bits (0–31) and a
        // minute 6 bits (0–63). Larger values set bits of the neighbouring fields.
        prepare = prepare or (startHour shl BIT_START_HOUR)
        prepare = prepare or (startMinute shl BIT_START_MINUTE)

        if (isEndValid) {
            prepare = prepare or (1 shl BIT_END)
        } else {
            prepare = prepare and (1 shl BIT_END).inv()
        }
        prepare = prepare or (endHour shl BIT_END_HOUR)
        // An end minute of 32 or more lands in bit 31, which makes the returned Int negative.
        prepare = prepare or (endMinute shl BIT_END_MINUTE)

        return prepare
    }

    /**
     * Integer.toBinaryString drops leading zeros, so the result is left-padded to all 32 bits, bit
     * 31 first.
     */
    fun toBinaryString(): String {
        return String.format("%32s", Integer.toBinaryString(toInt()))
            .replace(' ', '0')
    }

    /**
     * Always 8 lower-case hex digits, since %08x prints a negative Int in its unsigned 32-bit
     * form. This matches STR_LENGTH, so parseFromHexString can read it back.
     */
    fun toHexString(): String {
        return String.format("%08x", toInt())
    }

    override fun toString(): String {
        return ("TimerPeriodRecord{"
                + "enable=" + isEnable
                + ", repeatSunday=" + isRepeatSunday
                + ", repeatMonday=" + isRepeatMonday
                + ", repeatTuesday=" + isRepeatTuesday
                + ", repeatWednesday=" + isRepeatWednesday
                + ", repeatThursday=" + isRepeatThursday
                + ", repeatFriday=" + isRepeatFriday
                + ", repeatSaturday=" + isRepeatSaturday
                + ", startValid=" + isStartValid
                + ", endValid=" + isEndValid
                + ", startHour=" + startHour
                + ", startMinute=" + startMinute
                + ", endHour=" + endHour
                + ", endMinute=" + endMinute
                + "}")
    }

    /**
     * Compares all 14 fields. hashCode combines the same fields, so equal records hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerPeriodRecord) return false

        val that = other

        if (isEnable != that.isEnable) return false
        if (isRepeatSunday != that.isRepeatSunday) return false
        if (isRepeatMonday != that.isRepeatMonday) return false
        if (isRepeatTuesday != that.isRepeatTuesday) return false
        if (isRepeatWednesday != that.isRepeatWednesday) return false
        if (isRepeatThursday != that.isRepeatThursday) return false
        if (isRepeatFriday != that.isRepeatFriday) return false
        if (isRepeatSaturday != that.isRepeatSaturday) return false
        if (isStartValid != that.isStartValid) return false
        if (isEndValid != that.isEndValid) return false
        if (startHour != that.startHour) return false
        if (startMinute != that.startMinute) return false
        return if (endHour != that.endHour) false else endMinute == that.endMinute
    }

    override fun hashCode(): Int {
        var result = if (isEnable) 1 else 0
        result = 31 * result + (if (isRepeatSunday) 1 else 0)
        result = 31 * result + (if (isRepeatMonday) 1 else 0)
        result = 31 * result + (if (isRepeatTuesday) 1 else 0)
        result = 31 * result + (if (isRepeatWednesday) 1 else 0)
        result = 31 * result + (if (isRepeatThursday) 1 else 0)
        result = 31 * result + (if (isRepeatFriday) 1 else 0)
        result = 31 * result + (if (isRepeatSaturday) 1 else 0)
        result = 31 * result + (if (isStartValid) 1 else 0)
        result = 31 * result + (if (isEndValid) 1 else 0)
        result = 31 * result + startHour
        result = 31 * result + startMinute
        result = 31 * result + endHour
        result = 31 * result + endMinute
        return result
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("TimerPeriodRecord")
        /**
         * Values returned by checkTimerAndGetAction and accepted by setAction.
         */
        const val ACTION_ON = 0
        const val ACTION_OFF = 1

        /**
         * Hex digits per record: 8 digits hold the 32 bits of toInt.
         */
        const val STR_LENGTH = 8

        private const val BIT_ENB = 0

        private const val BIT_SUN = 1
        private const val BIT_MON = 2
        private const val BIT_TUE = 3
        private const val BIT_WED = 4
        private const val BIT_THU = 5
        private const val BIT_FRI = 6
        private const val BIT_SAT = 7

        /**
         * The 5-bit hour at 9–13 and 6-bit minute at 14–19 follow the start flag. The end group at
         * 20–31 uses the same layout.
         */
        private const val BIT_START = 8
        private const val BIT_START_HOUR = 9
        private const val BIT_START_MINUTE = 14

        private const val BIT_END = 20
        private const val BIT_END_HOUR = 21
        private const val BIT_END_MINUTE = 26

        /**
         * A disabled record with no days and both times valid at 00:00, so isAllDay is true and
         * hasRepeat is false.
         */
        fun getDefault(): TimerPeriodRecord {
            return TimerPeriodRecord(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                true, true,
                0, 0,
                0, 0
            )
        }

        /**
         * Never returns null: a null, wrong-length or non-hex input yields a fresh getDefault
         * record.
         */
        fun parseFromHexStringNotNull(hexString: String?): TimerPeriodRecord {
            val record = parseFromHexString(hexString)
            return record ?: getDefault()
        }

        fun parseFromHexString(hexString: String?): TimerPeriodRecord? {
            // Only exactly 8 characters are accepted. A short string such as "78f05" is rejected
            // rather than padded.
            if (hexString == null || hexString.length != STR_LENGTH) {
                return null
            }

            val value: Long
            try {
                // Parsing into a Long keeps words whose top digit is 8–f positive, so ushr and
                // masking see all 32 bits without sign extension.
                value = hexString.toLong(16)
            } catch (e: NumberFormatException) {
                return null
            }

            // Each field is read back at the offset toInt wrote it to: a flag as one bit, an hour
            // masked with 0x1f and a minute with 0x3f. For example, "00078f05" gives enable,
            // Monday, start valid, hour 7 and minute 30.
            return TimerPeriodRecordBuilder()
                .withEnable((value and (1L shl BIT_ENB)) > 0)
                .withRepeatSunday(((value ushr BIT_SUN) and 1L) > 0)
                .withRepeatMonday(((value ushr BIT_MON) and 1L) > 0)
                .withRepeatTuesday(((value ushr BIT_TUE) and 1L) > 0)
                .withRepeatWednesday(((value ushr BIT_WED) and 1L) > 0)
                .withRepeatThursday(((value ushr BIT_THU) and 1L) > 0)
                .withRepeatFriday(((value ushr BIT_FRI) and 1L) > 0)
                .withRepeatSaturday(((value ushr BIT_SAT) and 1L) > 0)
                .withStartValid(((value ushr BIT_START) and 1L) > 0)
                .withStartHour(((value ushr BIT_START_HOUR) and 0x1f).toInt())
                .withStartMinute(((value ushr BIT_START_MINUTE) and 0x3f).toInt())
                .withEndValid(((value ushr BIT_END) and 1L) > 0)
                .withEndHour(((value ushr BIT_END_HOUR) and 0x1f).toInt())
                .withEndMinute(((value ushr BIT_END_MINUTE) and 0x3f).toInt())
                .build()
        }

        /**
         * organize hex-string to str-list
         * Example:
         * 7c1d4c721ae20e365cfa186c025c8009
         * `->`
         * [7c1d4c72, 1ae20e36, 5cfa186c, 025c8009]
         */
        fun rawStringToList(rawTimer: String?): MutableList<TimerPeriodRecord> {
            val timers: MutableList<TimerPeriodRecord> = ArrayList()
            if (rawTimer != null) {
                // Integer division drops a trailing partial chunk: a 20-character string yields
                // two chunks and the last 4 characters are ignored.
                val size = rawTimer.length / STR_LENGTH
                for (i in 0..<size) {
                    val unit = rawTimer.substring(i * STR_LENGTH, (i + 1) * STR_LENGTH)
                    // A chunk that fails to parse is skipped, so the list can be shorter than size
                    // and later records shift forward.
                    val timerPeriodRecord = parseFromHexString(unit)
                    if (timerPeriodRecord != null) {
                        timers.add(timerPeriodRecord)
                    }
                }
            }
            return timers
        }

        /**
         * Concatenates each record's 8-digit hex form with no separator. rawStringToList splits
         * this back into the same records when their hours and minutes fit their fields.
         */
        fun listToRawString(timers: List<TimerPeriodRecord>): String {
            val sb = StringBuilder()

            for (timerPer in timers) {
                sb.append(timerPer.toHexString())
            }
            return sb.toString()
        }
    }
}
