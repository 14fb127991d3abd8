/*
 * Holds the observable UI state for the sleep-timer list on top of the base preference model.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class SleepTimerModel extends PreferenceModelTpl<NvCameraSleepTimerPreference> {
    /**
     * Flipped by SleepTimerPresenter.toggleEdit and cleared after a delete.
     */
    public ObservableBoolean inEditMode = new ObservableBoolean(false);
    /**
     * Becomes true once the number of timers reaches the presenter's limit of one.
     */
    public ObservableBoolean limited = new ObservableBoolean(false);

    public SleepTimerModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
