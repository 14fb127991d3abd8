/*
 * Wraps a single human-detection flag as a cloneable preference, built from device motion data.
 * Equality and hashing use only that flag.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import java.util.Objects

class HumanDetectionPreference(
        @JvmField var enabled: Boolean = false
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return Objects.hash(enabled)
    }

    override fun equals(other: Any?): Boolean {
        // An object of any other type falls back to Any.equals, which is identity.
        return if (other is HumanDetectionPreference) enabled == other.enabled else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * A null motion, or a null flag inside it, both give enabled = false.
         */
        fun parseFrom(motion: NvIoTDeviceMotion?): HumanDetectionPreference {
            return HumanDetectionPreference(
                    enabled = motion?.isHumanDetectionEnabled ?: false
            )
        }
    }
}
