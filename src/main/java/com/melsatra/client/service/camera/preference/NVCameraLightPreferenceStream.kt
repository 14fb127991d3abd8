/*
 * Converts light preferences between the preference model and IoT shadow data through
 * NvCameraPojoFactory. Both function-setting methods always throw UnsupportedOperationException,
 * so reads and writes must go through the shadow methods.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraLightPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraLightPreference {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraLightPreference, functionSetting: NVLocalDeviceFunctionSetting) {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraLightPreference {
        // The cast throws if the factory returns null or anything other than an
        // NvCameraLightPreference.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightPreference::class.java) as NvCameraLightPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraLightPreference): NvIoTDeviceShadowInfo {
        // The result is typed as the whole NvIoTDeviceShadowInfo, as the template's second type
        // argument requires.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
