/*
 * Holds the user's pending chime choice as a target type and a target duration in milliseconds,
 * beside the stored preference kept by the base model. It also holds observable switch and
 * visibility fields for the layout. isChimeChanged compares the two to decide whether anything
 * needs sending.
 */
package com.melsatra.mynetvue4.ui.camera.preference.chime;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import android.view.View;

import com.melsatra.client.packet.preference.NvCameraChimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraChimeDurationPreferenceModel extends NvUiCameraPreferenceModelTpl<NvCameraChimePreference>{

    /**
     * Values match the type spinner positions and the preference's type field.
     */
    static final int TYPE_DIGITAL    = 0;
    static final int TYPE_MECHANICAL = 1;
    static final int TYPE_NONE       = 2;

    /**
     * The defaults say none with no duration until the presenter copies in the received
     * preference.
     */
    private int mTargetType = TYPE_NONE;
    private int mTargetShortcutTime = 0;

    public ObservableBoolean isShortcutOpen = new ObservableBoolean(false);
    public ObservableInt switchVisibility = new ObservableInt(View.GONE);
    public ObservableInt spinnerVisibility = new ObservableInt(View.GONE);

    NvUiCameraChimeDurationPreferenceModel(NVLocalDeviceNode localNode, MediaPlayerParam mediaParam) {
        super(localNode, mediaParam);
    }

    public int getTargetType() {
        return mTargetType;
    }

    public void setTargetType(int type) {
        mTargetType = type;
    }

    public int getTargetShortcutTime() {
        return mTargetShortcutTime;
    }

    public void setTargetShortcutTime(int time) {
        mTargetShortcutTime = time;
    }

    /**
     * Returns true when either target differs from the stored preference, for example a target of
     * 2000 against a stored 1000.
     */
    public boolean isChimeChanged() {
        return mTargetShortcutTime != getPreference().shortcutTime || mTargetType != getPreference().type;
    }
}
