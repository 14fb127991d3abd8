/*
 * Converts human-detection preferences to and from IoT device shadow data, writing them as an
 * NvIoTDeviceMotion packet. Both function-setting conversions reject every call with
 * UnsupportedOperationException, which names the device serial number. This preference can
 * therefore be read and written only through the shadow path.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class HumanDetectionPreferenceStream : NvCameraPreferenceStreamTpl<HumanDetectionPreference, NvIoTDeviceMotion>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): HumanDetectionPreference {
        throw UnsupportedOperationException(String.format("HumanDetection only support IoT device: %s", params.serialNumber))
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: HumanDetectionPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        throw UnsupportedOperationException(String.format("HumanDetection only support IoT device: %s", params.serialNumber))
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): HumanDetectionPreference {
        // The factory result is cast with as, so a null or a different type throws instead of
        // being returned.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, HumanDetectionPreference::class.java) as HumanDetectionPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: HumanDetectionPreference): NvIoTDeviceMotion {
        // The packet built from the preference must be an NvIoTDeviceMotion, or the cast throws.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
    }
}
