/*
 * Handles the switch timer preference, which carries real data only through the device shadow; the
 * shadow info itself serves as the packet type. On the function setting side, reading yields a
 * default-constructed preference and writing does nothing, so no timer data passes through the
 * local record.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSwitchTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSwitchTimerPreference, NvIoTDeviceShadowInfo>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSwitchTimerPreference {
        // The function setting is ignored entirely; the result carries only the constructor
        // defaults.
        return NvCameraSwitchTimerPreference()
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSwitchTimerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSwitchTimerPreference::class.java)
                as NvCameraSwitchTimerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSwitchTimerPreference): NvIoTDeviceShadowInfo {
        // The factory result is cast to the whole shadow type rather than to a narrower
        // sub-packet.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSwitchTimerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // not support
    }

}
