/*
 * Collects general camera settings into one cloneable value. clone comes from Object.clone, so the
 * copy is shallow, though every field here is a primitive or an immutable String. Equality and
 * hashing cover all eleven fields. romVersion is the only nullable one and needs null-aware
 * handling in both.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraGeneralPreference(
        var romVersion: String? = null,
        @JvmField var speakerVolume: Int = 0,
        @JvmField var flip: Boolean = false,
        var ldc: Boolean = false,
        var sleep: Boolean = false,
        var statusLight: Boolean = false,
        var startUpTone: Boolean = false,
        var humanDetectionEnabled: Boolean = false,
        var tfCardStatus: Int = 0,
        var videoCodec: Int = 0,
        var nightVisionMode: Int = 0
) : INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        // a missing ROM version is hashed as an empty string
        var hashedRomVersion = romVersion
        if (hashedRomVersion == null) {
            hashedRomVersion = ""
        }
        // Objects.hash combines the fields in this order. Reordering them changes every hash
        // value.
        return Objects.hash(hashedRomVersion, speakerVolume, flip, ldc, sleep, statusLight, startUpTone,
                humanDetectionEnabled, tfCardStatus, videoCodec, nightVisionMode)
    }

    override fun equals(other: Any?): Boolean {
        // An object of any other type falls back to Any.equals, which is identity.
        if (other !is NvCameraGeneralPreference) {
            return super.equals(other)
        }
        val otherRomVersion = other.romVersion
        // A null romVersion equals only another null. This means null and "" compare unequal even
        // though hashCode maps both to the same value, which the hash contract allows.
        if (otherRomVersion != null || romVersion != null) {
            if (otherRomVersion == null || romVersion == null) {
                return false
            }
            if (otherRomVersion != romVersion) {
                return false
            }
        }
        // Reached only when both ROM versions are null or equal. The remaining ten fields must
        // then all match.
        return speakerVolume == other.speakerVolume && flip == other.flip && ldc == other.ldc
                && sleep == other.sleep && statusLight == other.statusLight
                && startUpTone == other.startUpTone
                && humanDetectionEnabled == other.humanDetectionEnabled
                && tfCardStatus == other.tfCardStatus && videoCodec == other.videoCodec
                && nightVisionMode == other.nightVisionMode
    }
}
