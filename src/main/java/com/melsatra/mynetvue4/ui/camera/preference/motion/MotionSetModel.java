/*
 * Observable state for the motion settings layout: the on/off flag and sensitivity being edited,
 * plus capability flags read from the device node. The change checks compare the edited values
 * against the stored preference, which the presenter sets when one is received.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class MotionSetModel extends NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> {

    /**
     * These start at false and 0 until onPreferenceReceived fills them.
     */
    public ObservableBoolean isMotionOn          = new ObservableBoolean(false);
    public ObservableInt sensitivity             = new ObservableInt(0);
    public ObservableBoolean isSupportSensitivity             = new ObservableBoolean(false);
    public ObservableBoolean isSupportZone             = new ObservableBoolean(false);
    public ObservableBoolean isSupportTime             = new ObservableBoolean(false);

    MotionSetModel(NVLocalDeviceNode node, MediaPlayerParam param) {
        super(node, param);

        // Capabilities are read once here, so later changes on the node do not update these flags.
        boolean isSupTimer = node.supportMotionTimer();
        boolean isSupZone = node.supportMotionZone();
        boolean isSupSensitivity = node.supportMotionSensitivity();

        isSupportTime.set(isSupTimer);
        isSupportZone.set(isSupZone);
        isSupportSensitivity.set(isSupSensitivity);
    }

    /**
     * Both checks call getPreference(), so they need a received preference first.
     */
    public boolean isMotionOnChanged() {
        return getPreference().on != isMotionOn.get();
    }

    public boolean isSensitivityChanged() {
        return sensitivity.get() != getPreference().sensitivity;
    }

}
