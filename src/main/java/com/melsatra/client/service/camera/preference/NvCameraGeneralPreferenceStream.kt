/*
 * Translates the general camera preference, which holds flip, speaker volume and a firmware
 * version, between the local function setting and the device shadow. Reading from the setting
 * draws on two sources: the setting supplies flip and volume, and the device in params supplies
 * the firmware. Writing back touches only flip and volume, so the firmware value never reaches the
 * setting. The shadow methods hand the conversion to the pojo factory and cast its result.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraGeneralPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraGeneralPreference, NvIoTDeviceShadowInfo>(){

    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraGeneralPreference {
        return NvCameraGeneralPreference(
            // The function setting has no firmware: the device node's firmware (as the device
            // list reports it) stands, so the screen doesn't overwrite it with nothing.
            romVersion = params.device.currentFirmware,
            flip = functionSetting.flipOn,
            speakerVolume = functionSetting.speakerVolume
        )
    }

    /**
     * romVersion is not written here, which matches the read side, where it comes from the device
     * rather than from the setting.
     */
    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraGeneralPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {
        functionSetting.flipOn = preference.flip
        functionSetting.speakerVolume = preference.speakerVolume
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraGeneralPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraGeneralPreference::class.java) as NvCameraGeneralPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraGeneralPreference): NvIoTDeviceShadowInfo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
