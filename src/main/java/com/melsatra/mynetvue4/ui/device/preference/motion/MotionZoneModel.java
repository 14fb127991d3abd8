package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

/**
 * Has no state of its own: the zones come from the preference held by the base model.
 */
class MotionZoneModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    MotionZoneModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
