/*
 * Holds observable state for the time-period list: whether the list is in edit mode and whether
 * the period limit is reached. limited starts true, so the screen begins in the limited state
 * until the presenter counts the received periods.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionTime2Model extends PreferenceModelTpl<NvCameraMotion2Preference> {
    public ObservableBoolean inEditMode = new ObservableBoolean(false);
    public ObservableBoolean limited = new ObservableBoolean(true);    //limited to add

    public MotionTime2Model(NVLocalDeviceNode device) {
        super(device);
    }
}
