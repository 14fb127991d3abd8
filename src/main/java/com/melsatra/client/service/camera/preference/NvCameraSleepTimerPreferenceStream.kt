/*
 * Handles the sleep timer preference through the template stream. On the IoT path it converts to
 * and from the shadow using NvCameraPojoFactory. On the function-setting path it returns a new
 * default preference and writes nothing.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSleepTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSleepTimerPreference, NvIoTDeviceShadowInfo>() {
    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSleepTimerPreference {
        // A factory result of another type fails this cast with ClassCastException, which the
        // service layer reports as a failed read.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSleepTimerPreference::class.java) as NvCameraSleepTimerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSleepTimerPreference): NvIoTDeviceShadowInfo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSleepTimerPreference {
        // The setting argument is ignored, but readPreference in the template still fetches it
        // over REST first, so a failed fetch fails this read even though the value is unused.
        return NvCameraSleepTimerPreference()
    }

    // Nothing is written to the function setting for this preference.
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSleepTimerPreference, functionSetting: NVLocalDeviceFunctionSetting) {}
}
