/*
 * Holds a camera's time zone setting: a zone id, a numeric zone value and a summer-time flag.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.utils.NvTimeZoneUtils
import java.util.TimeZone

class NvCameraTimePreference(
        @JvmField var timezoneName: String? = null,
        @JvmField var timezone: Int = 0,
        @JvmField var summerTimeOn: Boolean = false) : INvPreference, Cloneable {

    // The zone values always come from the current default time zone, replacing the passed ones.
    init {
        val timeZone = TimeZone.getDefault()
        this.timezone = NvTimeZoneUtils.getDeviceTimeZoneValue(timeZone)
        this.timezoneName = timeZone.id
    }

    override fun hashCode(): Int {
        // Uses the id when it is set and the numeric value otherwise, which matches the fields
        // that equals compares.
        return (timezoneName?.hashCode() ?: timezone.hashCode()) + summerTimeOn.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraTimePreference) {
            // A null id never equals a set id. When both ids are set, the numeric values are not
            // compared, so the same id with different numbers counts as equal.
            other.timezoneName == null && timezoneName == null && timezone == other.timezone && summerTimeOn == other.summerTimeOn ||
                    other.timezoneName != null && timezoneName != null && timezoneName == other.timezoneName && summerTimeOn == other.summerTimeOn
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // super.clone() does not run init, so a clone keeps the copied zone values instead of
        // reading the default zone again.
        return super.clone()
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName}[id:$timezoneName,timeZone:$timezone,daylightTime:$summerTimeOn]"
    }
}
