/*
 * Holds a motion detection setting made of timer periods, a set of zone numbers, a sensitivity
 * level and on and pir flags. Equality and hashing cover all five fields, and clone gives the copy
 * its own collections.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraMotion2Preference(
    @JvmField var timers:List<TimerPeriodRecord> = mutableListOf(),
    @JvmField var zones:MutableSet<Int> = HashSet(),
    @JvmField var sensitivity: Int = 1,
    @JvmField var on: Boolean = false,
    @JvmField var pir: Boolean = true,
) : INvPreference, Cloneable {

    fun getSensitivity(): Int {
        return sensitivity
    }

    fun setSensitivity(sensitivity: Int) {
        this.sensitivity = sensitivity
    }

    fun getPir(): Boolean {
        return pir
    }

    fun setPir(pir: Boolean) {
        this.pir = pir
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Requires the exact same runtime class, so null or any other type is unequal.
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as NvCameraMotion2Preference
        return sensitivity == that.sensitivity
                && on == that.on
                && pir == that.pir
                && timers == that.timers
                && zones == that.zones
    }

    override fun hashCode(): Int {
        return Objects.hash(timers, zones, sensitivity, on, pir)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Copies timers into a new ArrayList and zones into a new HashSet, so adding or removing
        // items on the clone leaves the original untouched. The TimerPeriodRecord elements
        // themselves are shared.
        val that = super.clone() as NvCameraMotion2Preference
        that.timers = ArrayList(timers)
        that.zones = HashSet(zones)
        return that
    }
}
