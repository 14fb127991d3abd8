/*
 * Moves light timer settings between the preference and two sources. In local function settings,
 * manualTimerParam and pirTimerParam map one-to-one to manual and pir. IoT shadow data goes
 * through NvCameraPojoFactory and is written as an NvIoTDeviceLightTimer packet.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceLightTimer
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraLightTimerPreference, NvIoTDeviceLightTimer>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraLightTimerPreference {
        // The constructor takes the manual timer first and the PIR timer second; swapping them
        // would exchange the two timers.
        return NvCameraLightTimerPreference(functionSetting.manualTimerParam, functionSetting.pirTimerParam)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraLightTimerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Mutates the given functionSetting in place and leaves its other fields unchanged.
        functionSetting.manualTimerParam = preference.manual
        functionSetting.pirTimerParam = preference.pir
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraLightTimerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightTimerPreference::class.java) as NvCameraLightTimerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraLightTimerPreference): NvIoTDeviceLightTimer {
        // The packet must be an NvIoTDeviceLightTimer, or the cast throws.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceLightTimer
    }
}
