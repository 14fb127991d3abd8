/*
 * Holds a camera's list of timer periods as a preference value. Two instances are equal when their
 * lists hold equal records in the same order, and each clone gets its own list.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraSwitchTimerPreference @JvmOverloads constructor(@JvmField var timers: MutableList<TimerPeriodRecord> = ArrayList())
    : INvPreference, Cloneable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val timerPreference = other as NvCameraSwitchTimerPreference
        return timers == timerPreference.timers
    }

    override fun hashCode(): Int {
        return Objects.hash(timers)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        val cloned = super.clone() as NvCameraSwitchTimerPreference
        // super.clone() would leave both objects on one list, so a new ArrayList is made here; the
        // record objects inside are still shared.
        cloned.timers = ArrayList(timers)
        return cloned
    }
}
