/*
 * Stores chime settings as a cloneable preference. Equality compares both fields, and the hash
 * sums them.
 */
package com.melsatra.client.packet.preference

class NvCameraChimePreference(
        @JvmField var shortcutTime: Int = 0,
        @JvmField var type: Int = 2
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so shortcutTime 3 with type 2 hashes to 5. Equal
        // objects always produce the same sum.
        return shortcutTime.hashCode() + type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraChimePreference) {
            shortcutTime == other.shortcutTime && type == other.type
        } else {
            super.equals(other)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
