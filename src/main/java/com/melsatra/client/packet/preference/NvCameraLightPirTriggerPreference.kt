/*
 * A preference holding one integer trigger type, on which alone equality and hashCode are based.
 * Implementing Cloneable lets clone use Object.clone, which gives a shallow field copy typed as
 * Any.
 */
package com.melsatra.client.packet.preference

/**
 * What makes a light's motion sensor turn the light on.
 */
class NvCameraLightPirTriggerPreference(
        @JvmField var pirTriggerType: Int = 0
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return pirTriggerType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraLightPirTriggerPreference) pirTriggerType == other.pirTriggerType else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
