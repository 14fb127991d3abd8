/*
 * Converts buzzer preferences to and from IoT shadow data, producing an NvIoTDeviceChime packet
 * when writing. The two function-setting methods always throw UnsupportedOperationException, so
 * only the shadow path can carry this preference.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraBuzzerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraBuzzerPreference, NvIoTDeviceChime>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraBuzzerPreference {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraBuzzerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
// 不支持固件交互
        throw UnsupportedOperationException("Only work on IoT devices")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraBuzzerPreference {
        // The cast throws if the factory returns null or any type other than
        // NvCameraBuzzerPreference.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraBuzzerPreference::class.java) as NvCameraBuzzerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraBuzzerPreference): NvIoTDeviceChime {
        // Casting to NvIoTDeviceChime fails with an exception if the factory builds any other
        // packet for this preference.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceChime
    }
}
