/*
 * Holds a camera's smart guard on or off flag, compared by value and copied by a shallow clone.
 */
package com.melsatra.client.packet.preference

class NvCameraSmartGuardPreference(
    @JvmField var smartGuardOn: Boolean = false,
): INvPreference, Cloneable {

    override fun hashCode(): Int {
        return smartGuardOn.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraSmartGuardPreference) {
            // Other types fall to the identity check of Any.equals.
            smartGuardOn == other.smartGuardOn
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
