/*
 * Holds the state the smart guard settings screen binds to: an observable on/off flag, which stays
 * false until the presenter copies in a received preference, and an observable character string,
 * next to the preference and device data the template model keeps.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class RenvizaXSettingModel extends NvUiCameraPreferenceModelTpl<NvCameraSmartGuardPreference> {
    public ObservableBoolean smartGuardOn = new ObservableBoolean(false);
    public ObservableField<String> character = new ObservableField<>();

    RenvizaXSettingModel(NVLocalDeviceNode deviceNode, MediaPlayerParam playerParam) {
        super(deviceNode, playerParam);
    }
}
