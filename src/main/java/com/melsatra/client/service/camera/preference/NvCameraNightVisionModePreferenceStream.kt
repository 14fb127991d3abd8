/*
 * Handles the night vision mode preference, which only the shadow carries. The pojo factory builds
 * it from the whole shadow info and turns it back into shadow info. The local function setting
 * path carries nothing in either direction.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraNightVisionModePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraNightVisionModePreference, NvIoTDeviceShadowInfo>(){

    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraNightVisionModePreference {
        // The setting is not read, and a default-constructed preference comes back, so callers on
        // the local path see only constructor defaults.
        return NvCameraNightVisionModePreference()
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraNightVisionModePreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ){
        // Nothing of this preference is written to the function setting.
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraNightVisionModePreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraNightVisionModePreference::class.java) as NvCameraNightVisionModePreference
    }

    /**
     * The cast throws if the factory returns null or something other than shadow info.
     */
    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraNightVisionModePreference
    ): NvIoTDeviceShadowInfo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
