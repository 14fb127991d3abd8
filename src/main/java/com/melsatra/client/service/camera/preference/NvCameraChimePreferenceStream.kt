/*
 * Converts a chime preference to and from the local function setting, where it lives as
 * chimeDuration and chimeType, and the device shadow. On the shadow side the pojo factory does the
 * conversion, and this class casts the factory's result to the chime types.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraChimePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraChimePreference, NvIoTDeviceChime>() {

    /**
     * Arguments are positional, so their order has to match the constructor parameters that
     * toFunctionSetting reads back as shortcutTime and type.
     */
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraChimePreference = NvCameraChimePreference(functionSetting.chimeDuration, functionSetting.chimeType)

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraChimePreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {
        functionSetting.chimeDuration = preference.shortcutTime
        functionSetting.chimeType = preference.type
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraChimePreference
        = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraChimePreference::class.java) as NvCameraChimePreference

    /**
     * The cast throws if the factory returns null or anything other than a chime packet.
     */
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraChimePreference): NvIoTDeviceChime
        = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceChime

}
