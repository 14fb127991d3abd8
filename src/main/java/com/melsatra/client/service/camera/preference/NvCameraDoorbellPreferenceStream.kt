/*
 * Maps a doorbell preference from the local function setting's chime duration, chime type and
 * speaker volume, and back again. The shadow side goes through the pojo factory, with the whole
 * shadow info as the outgoing packet type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraDoorbellPreferenceStream
    : NvCameraPreferenceStreamTpl<NvCameraDoorbellPreference, NvIoTDeviceShadowInfo>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraDoorbellPreference {
        return NvCameraDoorbellPreference(functionSetting.chimeDuration, functionSetting.chimeType, functionSetting.speakerVolume)
    }

    // Only speaker volume is written back, so chime duration and type on the setting keep whatever
    // values they already held.
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraDoorbellPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.speakerVolume = preference.speakerVolume
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraDoorbellPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraDoorbellPreference::class.java) as NvCameraDoorbellPreference
    }

    // The cast throws if the factory returns null or another packet type.
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraDoorbellPreference): NvIoTDeviceShadowInfo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
