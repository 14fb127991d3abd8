/*
 * Handles the second motion preference, whose values come only from the shadow. The pojo factory
 * builds the preference from shadow info and turns it back into a motion packet. On the local
 * function setting path, nothing is carried in either direction.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraMotion2PreferenceStream : NvCameraPreferenceStreamTpl<NvCameraMotion2Preference, NvIoTDeviceMotion>() {

    /**
     * The setting is ignored and a default-constructed preference is returned, so its values are
     * whatever the constructor sets.
     */
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraMotion2Preference {
        return NvCameraMotion2Preference()
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraMotion2Preference,
        functionSetting: NVLocalDeviceFunctionSetting
    ){
        // Nothing of this preference is written to the function setting.
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraMotion2Preference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraMotion2Preference::class.java) as NvCameraMotion2Preference
    }

    /**
     * The cast throws if the factory returns null or a packet that is not a motion packet.
     */
    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraMotion2Preference
    ): NvIoTDeviceMotion {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
    }
}
