/*
 * Exposes the network status preference as a read-only value, taken only from the shadow's
 * netStatus part. isReadOnly reports true, and both the local function setting path and the write
 * to the shadow throw UnsupportedOperationException. Status is therefore available only through
 * fromShadow.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting

class NvCameraNetStatusPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraNetStatusPreference, NvIoTDeviceNetStatus>(){

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraNetStatusPreference {
        throw UnsupportedOperationException("Failed to get NvCameraNetStatusPreference !IoT")
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraNetStatusPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ){
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference !IoT")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraNetStatusPreference {
        // The !! throws a NullPointerException whenever parseFrom returns null.
        return NvCameraNetStatusPreference.parseFrom(params.device, shadow.netStatus)!!
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraNetStatusPreference): NvIoTDeviceNetStatus {
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference for IoT")
    }

    override fun isReadOnly(): Boolean {
        return true
    }
}
