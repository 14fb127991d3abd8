/*
 * A preference holding a nullable voice name. hashCode gives 0 for null through Kotlin's nullable
 * hashCode, equals compares names null-safely, and any other type falls back to identity.
 */
package com.melsatra.client.packet.preference

/**
 * The voice a device speaks with.
 */
class NvCameraVoiceCharacterPreference(
        @JvmField var voiceCharacter: String? = null
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return voiceCharacter.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraVoiceCharacterPreference) voiceCharacter == other.voiceCharacter else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
