package com.melsatra.mynetvue4.ui.device.preference.ai;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

/**
 * The RenviZa X settings of a device: whether the smart guard is on, and its character.
 */
public class RenvizaXSettingModel extends PreferenceModelTpl<NvCameraSmartGuardPreference> {
    /**
     * Stays false until a preference is received.
     */
    public ObservableBoolean smartGuardOn = new ObservableBoolean(false);
    public ObservableField<String> character = new ObservableField<>();

    RenvizaXSettingModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
