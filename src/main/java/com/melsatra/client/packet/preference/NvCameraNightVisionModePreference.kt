/*
 * Holds a camera's night vision mode as one integer, compared by value and copied by a shallow
 * clone.
 */
package com.melsatra.client.packet.preference

class NvCameraNightVisionModePreference(
    @JvmField var nightVisionMode: Int = 0,
): INvPreference, Cloneable {
    override fun hashCode(): Int {
        return nightVisionMode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so null or any other type is unequal.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as NvCameraNightVisionModePreference
        return nightVisionMode == that.nightVisionMode
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
