/*
 * Holds the sensitivity being edited beside the stored camera motion preference, so the presenter
 * can tell whether the two differ.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class MotionSensitivityModel extends NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> {
    /**
     * Written by the activity's bar listener and reset from the stored preference by the
     * presenter.
     */
    public int mSensitivity;

    MotionSensitivityModel(NVLocalDeviceNode node, MediaPlayerParam param) {
        super(node, param);
    }

    /**
     * Needs getPreference() to be set first, which onPreferenceReceived does.
     */
    public boolean isSensitivityChanged() {
        return mSensitivity != getPreference().sensitivity;
    }
}
