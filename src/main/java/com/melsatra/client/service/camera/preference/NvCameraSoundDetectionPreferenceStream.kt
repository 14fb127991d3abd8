/*
 * Converts the sound detection preference only to and from the IoT device shadow. Both function
 * setting hooks throw UnsupportedOperationException, so any caller reaching them gets an exception
 * instead of a value. The shadow conversions go through NvCameraPojoFactory and cast its result,
 * so a mismatched type from the factory surfaces as a cast failure.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIotSoundDetection
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSoundDetectionPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSoundDetectionPreference, NvIotSoundDetection>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSoundDetectionPreference {
        // Thrown before functionSetting is read, so no partial preference is built.
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSoundDetectionPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Leaves functionSetting untouched because the exception is raised immediately.
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSoundDetectionPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSoundDetectionPreference::class.java) as NvCameraSoundDetectionPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSoundDetectionPreference): NvIotSoundDetection {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIotSoundDetection
    }

}
