/*
 * Holds the screen's editable on/off state and sensitivity as observables. They are seeded from
 * the device node, with false and 100 when the node or its value is missing. It also reports
 * whether they differ from the preference last stored in the base model.
 */
package com.melsatra.mynetvue4.ui.device.preference.sounddetect

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl

class SoundDetectionPreferencesModel(node: NVLocalDeviceNode?)
    : PreferenceModelTpl<NvCameraSoundDetectionPreference>(node) {

    var isOn = ObservableBoolean(node?.isSoundDetectOn ?: false)
    var sensitivity = ObservableInt(node?.soundDetectSensitivity?.toInt() ?: 100)

    fun isPreferenceChanged(): Boolean {
        // Sensitivity is compared after truncating the stored value, so a stored 55.9 and an
        // edited 55 count as unchanged.
        return preference.on != isOn.get()
                || sensitivity.get() != preference.sensitivity.toInt()
    }
}
