/*
 * Converts a camera's video preference, which carries only the flip flag, to and from the two
 * device forms the template base class handles: the local function-setting record and the IoT
 * shadow. The shadow conversions go through NvCameraPojoFactory, and both results are downcast, so
 * the factory must return the matching types or a ClassCastException is thrown.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVideo
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraVideoPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraVideoPreference, NvIoTDeviceVideo>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraVideoPreference {
        return NvCameraVideoPreference(functionSetting.flipOn)
    }
    /**
     * Writes into the caller's record in place rather than returning a new one; only flipOn
     * changes, and every other field keeps its value.
     */
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraVideoPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.flipOn = preference.flip
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraVideoPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraVideoPreference::class.java) as NvCameraVideoPreference
    }
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraVideoPreference): NvIoTDeviceVideo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceVideo
    }
}
