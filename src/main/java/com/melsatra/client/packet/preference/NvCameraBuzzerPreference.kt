/*
 * Stores a buzzer duration as a cloneable preference. Equality and hashing use that one field.
 * Int.hashCode returns the value itself, so a duration of 5 hashes to 5.
 */
package com.melsatra.client.packet.preference

class NvCameraBuzzerPreference(
        @JvmField var duration: Int = 0
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return duration.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraBuzzerPreference) duration == other.duration else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
