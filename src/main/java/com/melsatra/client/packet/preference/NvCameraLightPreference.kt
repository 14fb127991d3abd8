/*
 * Stores light settings, all nullable, as a cloneable preference. The timer is compared through
 * its hex form and printed the same way. clone is shallow, so a copy shares the same timer object.
 */
package com.melsatra.client.packet.preference

class NvCameraLightPreference(
        @JvmField var brightness: Int?,
        @JvmField var timer: TimerPeriodRecord?,
        @JvmField var pirTriggerType: Int?,
        @JvmField var pirTriggerDuration: Int?
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        // Each null counts as -1, and the timer is left out. For example, brightness 50 with the
        // other two null hashes to 48. Objects that differ only in timer share a hash.
        return (brightness ?: -1) + (pirTriggerType ?: -1) + (pirTriggerDuration ?: -1)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraLightPreference) {
            // timers are compared by their hex form
            val timerHex = timer?.toHexString()
            val otherTimerHex = other.timer?.toHexString()
            brightness == other.brightness && pirTriggerType == other.pirTriggerType
                    && timerHex == otherTimerHex && pirTriggerDuration == other.pirTriggerDuration
        } else {
            super.equals(other)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        // Any.toString yields "package.Class@hexHash". Splitting on dots keeps
        // "ClassName@hexHash".
        val name = super.toString().split(".").last()
        return "$name:{ brightness:$brightness, timer:${timer?.toHexString()}, pirTrigger:{ type:${pirTriggerType}, duration:${pirTriggerDuration}}}"
    }
}
