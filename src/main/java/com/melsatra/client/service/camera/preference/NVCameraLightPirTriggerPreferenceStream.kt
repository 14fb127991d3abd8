/*
 * Converts PIR-triggered light preferences between the preference model and IoT shadow data
 * through NvCameraPojoFactory. Both function-setting methods always throw
 * UnsupportedOperationException, so this preference cannot travel through local function settings.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightPirTriggerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraLightPirTriggerPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraLightPirTriggerPreference {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraLightPirTriggerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraLightPirTriggerPreference {
        // The cast throws if the factory returns null or any type other than
        // NvCameraLightPirTriggerPreference.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightPirTriggerPreference::class.java) as NvCameraLightPirTriggerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraLightPirTriggerPreference): NvIoTDeviceShadowInfo {
        // The packet is typed as the general NvIoTDeviceShadowInfo, matching the second type
        // argument of the template.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
