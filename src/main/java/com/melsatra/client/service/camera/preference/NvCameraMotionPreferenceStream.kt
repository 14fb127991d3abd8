/*
 * Moves the motion detection preference (on flag, alarm period, sensitivity and zones) between the
 * local function setting and the shadow. The local methods copy field by field in both directions
 * and give each side its own zone set. The shadow methods let the pojo factory do the conversion,
 * with a motion packet as the outgoing type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

import java.util.HashSet

class NvCameraMotionPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraMotionPreference, NvIoTDeviceMotion>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraMotionPreference {
        val preference = NvCameraMotionPreference().apply {
            this.on = functionSetting.motionOn
            this.time = functionSetting.alarmTimePeriod
            this.sensitivity = functionSetting.sensitivity
            // A fresh set means the preference never shares the setting's collection. When
            // motionZones is null the zones stay empty, and any duplicate entries collapse to one.
            this.zones = HashSet()
            val motionZones = functionSetting.motionZones
            if (motionZones != null) {
                this.zones.addAll(motionZones)
            }
        }
        return preference
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraMotionPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ){
        functionSetting.motionOn = preference.on
        functionSetting.alarmTimePeriod = preference.time
        functionSetting.sensitivity = preference.sensitivity
        // Replacing the set rather than adding to it drops any zones the setting held before, so a
        // preference with two zones leaves exactly those two on the setting.
        functionSetting.motionZones = HashSet()
        functionSetting.motionZones.addAll(preference.zones)
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraMotionPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraMotionPreference::class.java) as NvCameraMotionPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraMotionPreference): NvIoTDeviceMotion {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
    }

}
