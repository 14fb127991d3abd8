/*
 * Maps the smart guard on/off preference between the camera's local function setting record and
 * the IoT device shadow. The function setting direction copies the single smartGuardOn flag both
 * ways. The shadow direction delegates to NvCameraPojoFactory and casts its result to the expected
 * type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSmartGuard
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSmartGuardPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSmartGuardPreference, NvIoTDeviceSmartGuard>() {

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSmartGuardPreference {
        return NvCameraSmartGuardPreference(functionSetting.smartGuardOn)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSmartGuardPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Writes into the caller's record in place; nothing is returned.
        functionSetting.smartGuardOn = preference.smartGuardOn
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSmartGuardPreference {
        // A null or differently typed result from the factory makes this cast throw instead of
        // returning a preference.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSmartGuardPreference::class.java) as NvCameraSmartGuardPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSmartGuardPreference): NvIoTDeviceSmartGuard {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceSmartGuard
    }

}
