package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

/**
 * Has no state of its own: the zones come from the preference held by the base model.
 */
class MotionZone2Model extends PreferenceModelTpl<NvCameraMotion2Preference> {
    MotionZone2Model(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
