/*
 * Model for the message settings screen, built on the camera preference template for speaker
 * preferences. It adds a daylight switch that layouts can observe through data binding.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.message;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class MessageSettingModel extends NvUiCameraPreferenceModelTpl<NvCameraSpeakerPreference> {

    public MessageSettingModel(NVLocalDeviceNode node, MediaPlayerParam playerParam) {
        super(node, playerParam);
    }

    /**
     * Starts off. Data binding refreshes bound views whenever set is called with a new value.
     */
    public ObservableBoolean isDaylightOn = new ObservableBoolean(false);
}
