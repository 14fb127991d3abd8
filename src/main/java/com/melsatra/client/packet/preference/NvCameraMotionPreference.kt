/*
 * Holds a motion detection setting with zones, one time text such as the default 00:00-00:00,
 * sensitivity, on and pir flags. It also holds a human detection flag, which is private and
 * reached through its getter and setter.
 */
package com.melsatra.client.packet.preference

class NvCameraMotionPreference(
    @JvmField var zones:MutableSet<Int> = HashSet(),
    @JvmField var time:String = "00:00-00:00",
    @JvmField var sensitivity: Int = 1,
    @JvmField var on:Boolean = false,
    @JvmField var pir:Boolean = true,
    private var humanDetectionEnabled:Boolean = true,
): INvPreference, Cloneable {

    fun getHumanDetectionEnabled(): Boolean {
        return humanDetectionEnabled
    }

    fun setHumanDetectionEnabled(humanDetectionEnabled: Boolean) {
        this.humanDetectionEnabled = humanDetectionEnabled
    }

    override fun hashCode(): Int {
        // Sums the six field hashes. Because equals compares the same six fields, equal objects
        // give the same sum.
        return zones.hashCode() + time.hashCode() + sensitivity.hashCode() + on.hashCode() + pir.hashCode() + humanDetectionEnabled.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraMotionPreference) {
            sensitivity == other.sensitivity
                    && on == other.on
                    && pir == other.pir
                    && time == other.time
                    && zones == other.zones
                    && humanDetectionEnabled == other.humanDetectionEnabled
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Only zones needs a new HashSet. time is an immutable String and the other fields are
        // primitives, so the shallow copy already keeps them apart.
        val clone = super.clone() as NvCameraMotionPreference
        clone.zones = HashSet(this.zones)
        return clone
    }
}
