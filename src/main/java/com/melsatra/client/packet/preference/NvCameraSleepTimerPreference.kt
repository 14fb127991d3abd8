/*
 * Holds a camera's sleep timer periods as a list, compared by content and cloned with its own copy
 * of the list.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraSleepTimerPreference(
    @JvmField var timers:List<TimerPeriodRecord> = mutableListOf(),
): INvPreference, Cloneable {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as NvCameraSleepTimerPreference
        // List equality goes element by element in order, so the same periods in a different order
        // are unequal.
        return timers == that.timers
    }

    override fun hashCode(): Int {
        return Objects.hash(timers)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val that = super.clone() as NvCameraSleepTimerPreference
        that.timers = ArrayList(timers)
        return that
    }
}
