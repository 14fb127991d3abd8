/*
 * Holds a camera speaker volume as one integer, default 0, compared by value and copied by a
 * shallow clone.
 */
package com.melsatra.client.packet.preference

class NvCameraSpeakerPreference(
    @JvmField var volume:Int = 0,
): INvPreference, Cloneable {
    override fun hashCode(): Int {
        return volume.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraSpeakerPreference) {
            // Other types fall to Any.equals, which compares identity.
            volume == other.volume
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
