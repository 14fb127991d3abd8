/*
 * Holds whether the camera's video is flipped; equality and hash depend on that flag alone.
 */
package com.melsatra.client.packet.preference

class NvCameraVideoPreference @JvmOverloads constructor(@JvmField var flip: Boolean = false) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return flip.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraVideoPreference) flip == other.flip else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // The only field is a Boolean, so the shallow copy is complete.
        return super.clone()
    }
}
