/*
 * A fluent builder in which each with-method sets one field and returns the same builder through
 * apply. build passes all fourteen fields positionally to the TimerPeriodRecord constructor. Calls
 * may come in any order and may repeat, and the last value wins.
 */
package com.melsatra.client.packet.preference

/**
 * Builds a TimerPeriodRecord one field at a time; everything starts off, at 00:00.
 */
class TimerPeriodRecordBuilder {
    private var enable = false
    private var repeatSunday = false
    private var repeatMonday = false
    private var repeatTuesday = false
    private var repeatWednesday = false
    private var repeatThursday = false
    private var repeatFriday = false
    private var repeatSaturday = false
    private var startValid = false
    private var endValid = false
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    fun withEnable(enable: Boolean) = apply { this.enable = enable }
    fun withRepeatSunday(repeat: Boolean) = apply { repeatSunday = repeat }
    fun withRepeatMonday(repeat: Boolean) = apply { repeatMonday = repeat }
    fun withRepeatTuesday(repeat: Boolean) = apply { repeatTuesday = repeat }
    fun withRepeatWednesday(repeat: Boolean) = apply { repeatWednesday = repeat }
    fun withRepeatThursday(repeat: Boolean) = apply { repeatThursday = repeat }
    fun withRepeatFriday(repeat: Boolean) = apply { repeatFriday = repeat }
    fun withRepeatSaturday(repeat: Boolean) = apply { repeatSaturday = repeat }
    fun withStartValid(valid: Boolean) = apply { startValid = valid }
    fun withEndValid(valid: Boolean) = apply { endValid = valid }
    /**
     * Hours and minutes are stored unchecked, so withStartHour(25) keeps 25. The valid flags are
     * set separately, so withStartHour(8).withEndHour(18).build() still carries startValid and
     * endValid as false unless those are set too.
     */
    fun withStartHour(hour: Int) = apply { startHour = hour }
    fun withStartMinute(minute: Int) = apply { startMinute = minute }
    fun withEndHour(hour: Int) = apply { endHour = hour }
    fun withEndMinute(minute: Int) = apply { endMinute = minute }

    /**
     * The argument order must match the record's constructor, because days, flags and times are
     * all passed by position.
     */
    fun build(): TimerPeriodRecord = TimerPeriodRecord(enable, repeatSunday, repeatMonday, repeatTuesday,
            repeatWednesday, repeatThursday, repeatFriday, repeatSaturday, startValid, endValid,
            startHour, startMinute, endHour, endMinute)
}
