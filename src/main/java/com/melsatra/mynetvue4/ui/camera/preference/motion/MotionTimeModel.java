/*
 * Model for the motion-time screen: the camera-preference model template plus two observable hours
 * that the widgets write and the presenter reads.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class MotionTimeModel extends NvUiCameraPreferenceModelTpl<NvCameraMotionPreference> {

    /**
     * Both hours start at 0. MotionTimePresenter treats an equal pair as invalid, so the pair is
     * rejected until the widgets change it.
     */
    public ObservableInt mStartTime = new ObservableInt(0);
    public ObservableInt mStopTime = new ObservableInt(0);

    MotionTimeModel(NVLocalDeviceNode netViewNode, MediaPlayerParam param) {
        super(netViewNode, param);
    }
}
