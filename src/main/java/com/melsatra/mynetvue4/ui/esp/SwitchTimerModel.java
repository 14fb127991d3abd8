/*
 * Holds the switch timer preference for one device plus an observable edit-mode flag bound to the
 * timer list screen.
 */
package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class SwitchTimerModel extends PreferenceModelTpl<NvCameraSwitchTimerPreference> {
    /**
     * Starts false; flipped by toggleEdit and forced back to false after a delete.
     */
    public ObservableBoolean inEditMode = new ObservableBoolean(false);

    public SwitchTimerModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
