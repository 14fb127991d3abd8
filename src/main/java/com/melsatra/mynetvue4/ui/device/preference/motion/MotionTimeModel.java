package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

/**
 * The hours of the day in which motion is detected; start 0 with stop 24 is the whole day.
 */
public class MotionTimeModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    public ObservableInt mStartTime = new ObservableInt(0);
    public ObservableInt mStopTime = new ObservableInt(0);

    MotionTimeModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
