package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

/**
 * The motion sensitivity chosen on the slider, against the device's preference.
 */
public class MotionSensitivityModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    public int mSensitivity;

    MotionSensitivityModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }

    /**
     * Needs the preference to have been received first.
     */
    public boolean isSensitivityChanged() {
        return mSensitivity != getPreference().sensitivity;
    }
}
