/*
 * Translates the speaker volume preference between the local function setting record and the IoT
 * device shadow. The local direction maps speakerVolume to the preference's volume field and back
 * without range checks. The shadow direction relies on NvCameraPojoFactory and casts its result to
 * the speaker types.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSpeakerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSpeakerPreference, NvIoTDeviceSpeaker>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSpeakerPreference {
        return NvCameraSpeakerPreference(functionSetting.speakerVolume)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSpeakerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // No clamping happens here; the preference's volume is stored as is.
        functionSetting.speakerVolume = preference.volume
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSpeakerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSpeakerPreference::class.java) as NvCameraSpeakerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSpeakerPreference): NvIoTDeviceSpeaker {
        // The cast throws if the factory builds a packet of another type for this device.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceSpeaker
    }

}
