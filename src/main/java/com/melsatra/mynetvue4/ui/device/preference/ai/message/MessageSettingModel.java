/*
 * Model for one device's speaker preference, with an observable flag that starts false so bound
 * views can react when it changes.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.message;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MessageSettingModel extends PreferenceModelTpl<NvCameraSpeakerPreference> {

    public ObservableBoolean isDaylightOn = new ObservableBoolean(false);

    public MessageSettingModel(NVLocalDeviceNode device) {
        super(device);
    }
}
