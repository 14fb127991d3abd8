/*
 * Stores doorbell chime and speaker settings. Equality covers all three fields, and hashing uses
 * Objects.hash over the same three.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraDoorbellPreference(
        @JvmField var shortcutTime: Int = 0,
        @JvmField var type: Int = 2,
        @JvmField var speakerVolume: Int = 0
) : INvPreference, Cloneable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one. A
        // null argument returns false.
        if (other != null && javaClass == other.javaClass) {
            val preference = other as NvCameraDoorbellPreference
            return shortcutTime == preference.shortcutTime && type == preference.type
                    && speakerVolume == preference.speakerVolume
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(shortcutTime, type, speakerVolume)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
