/*
 * Holds a camera's sound detection switch and a Double sensitivity, built from an optional IoT
 * sound detection record.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIotSoundDetection
import com.melsatra.client.utils.build

class NvCameraSoundDetectionPreference(
    @JvmField var on: Boolean = true,
    @JvmField var sensitivity: Double = 100.0
): INvPreference, Cloneable {
    override fun hashCode(): Int {
        return sensitivity.hashCode() + on.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraSoundDetectionPreference) {
            sensitivity == other.sensitivity
                    && on == other.on
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        fun parseFrom(soundDetection: NvIotSoundDetection?): NvCameraSoundDetectionPreference? {
            // A null record gives null instead of a default object. Otherwise each missing IoT
            // value takes the constructor default, 100.0 for sensitivity and true for on, so a
            // record with only a sensitivity of 40.0 gives on true and sensitivity 40.0.
            return soundDetection?.run {
                NvCameraSoundDetectionPreference().build {
                    sensitivity = soundDetection.sensitivity ?: 100.0
                    on = soundDetection.on ?: true
                }
            }
        }
    }
}
