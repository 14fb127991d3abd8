/*
 * Holds bindable state for the speaker-preference test screen on top of the camera preference
 * model template. The observable flags and times let data-bound views update when a value is set.
 * The zone set and the sensitivity are plain fields, so changing them sends no notification to
 * views.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

import java.util.Set;

public class FuncSettingTestModel extends NvUiCameraPreferenceModelTpl<NvCameraSpeakerPreference> {

    public ObservableBoolean isFlipOn = new ObservableBoolean(false);
    public ObservableBoolean isDaylightOn = new ObservableBoolean(false);
    public ObservableBoolean isMotionOn = new ObservableBoolean(false);

    /**
     * Both times begin at 0 and, like the flags above, notify bound views whenever set() is
     * called.
     */
    public ObservableInt mStartTime = new ObservableInt(0);
    public ObservableInt mStopTime = new ObservableInt(0);
    public ObservableBoolean smartGuardOn = new ObservableBoolean(false);
    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    public Set<Integer> mZoneList;
    public int sensitivity;

    public FuncSettingTestModel(NVLocalDeviceNode node, MediaPlayerParam mediaPlayerParam) {
        super(node, mediaPlayerParam);
    }
}
