/*
 * Holds the pending flip choice beside the stored preference kept by the template model, so the
 * screen can tell whether the user changed anything.
 */
package com.melsatra.mynetvue4.ui.camera.preference.video;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraVideoPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraVideoFlipPreferenceModel extends NvUiCameraPreferenceModelTpl<NvCameraVideoPreference> {

    /**
     * Starts false and is overwritten by the presenter when a preference arrives.
     */
    public ObservableBoolean isFlipOn = new ObservableBoolean(false);

    NvUiCameraVideoFlipPreferenceModel(NVLocalDeviceNode camera, MediaPlayerParam param) {
        super(camera, param);
    }

    /**
     * Example: stored flip true and isFlipOn false gives true; equal values give false.
     */
    public boolean isFlipChanged() {
        return isFlipOn.get() != getPreference().flip;
    }
}
