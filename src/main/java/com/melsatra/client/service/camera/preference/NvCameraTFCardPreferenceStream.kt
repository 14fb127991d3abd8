/*
 * Exposes the TF card preference as read-only. It is built only from the device shadow's external
 * storage data, and every other conversion throws UnsupportedOperationException. isReadOnly
 * returning true reports the stream as read-only to its callers.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting

class NvCameraTFCardPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraTFCardPreference, NvIoTDeviceNetStatus>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraTFCardPreference {
        throw UnsupportedOperationException("Failed to get NvCameraNetStatusPreference !IoT")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraTFCardPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference !IoT")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraTFCardPreference {
        // Combines the external storage details with the availability flag; a null from parseFrom
        // turns into a NullPointerException through the non-null assertion.
        return NvCameraTFCardPreference.parseFrom(shadow.getExtStorage(), shadow.isExtStorageAvailable)!!
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraTFCardPreference): NvIoTDeviceNetStatus {
        // Writing to the shadow is never supported, consistent with isReadOnly.
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference for IoT")
    }

    override fun isReadOnly(): Boolean {
        return true
    }
}
