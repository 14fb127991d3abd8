/*
 * Reads and writes a camera's voice character preference. Devices flagged isOnIoT skip the base
 * class and go straight to the REST service, addressed by endpoint and serial number. All other
 * devices use the base class's readPreference and writePreference. The function-setting and shadow
 * conversions below follow the same pattern as the other preference streams: one field is copied
 * for the function setting, and the shadow work is handed to NvCameraPojoFactory with a downcast.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVoiceCharacter
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceVoiceCharacterRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceVoiceCharacterRequest
import com.melsatra.client.packet.utils.NvCameraPojoFactory
import com.melsatra.client.service.rest.NVAPIException

class NvCameraVoiceCharacterPreferenceStream: NvCameraPreferenceStreamTpl<NvCameraVoiceCharacterPreference, NvIoTDeviceVoiceCharacter>() {

    /**
     * REST failures surface as NVAPIException; nothing is caught here, so they reach the caller.
     */
    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): NvCameraVoiceCharacterPreference {
        return if (params.isOnIoT) {
            // A fresh preference is built and only voiceCharacter is filled from the response, so
            // any other fields keep their constructor defaults.
            val preference = NvCameraVoiceCharacterPreference()
            val request = NVRestAPIGetDeviceVoiceCharacterRequest(params.serialNumber)
            preference.voiceCharacter = NvManagers.SERVICE.rest().getDeviceVoiceCharacter(params.endpoint, request).voiceCharacter
            preference
        } else {
            super.readPreference(params) as NvCameraVoiceCharacterPreference
        }
    }

    /**
     * Unlike the read path, the IoT write builds a local-web request type, and the serial number
     * goes both inside the request and as a separate argument to the REST call.
     */
    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference) {
        if (params.isOnIoT) {
            val request = NVLocalWebUpdateDeviceVoiceCharacterRequest(params.serialNumber, preference.voiceCharacter)
            NvManagers.SERVICE.rest().updateDeviceVoiceCharacter(params.endpoint, request, params.serialNumber)
        } else {
            super.writePreference(params, preference)
        }
    }

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraVoiceCharacterPreference {
        return NvCameraVoiceCharacterPreference(functionSetting.voiceCharacter)
    }
    /**
     * Mutates the passed record in place; only voiceCharacter is overwritten.
     */
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.voiceCharacter = preference.voiceCharacter
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraVoiceCharacterPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraVoiceCharacterPreference::class.java) as NvCameraVoiceCharacterPreference
    }
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference): NvIoTDeviceVoiceCharacter {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceVoiceCharacter
    }
}
