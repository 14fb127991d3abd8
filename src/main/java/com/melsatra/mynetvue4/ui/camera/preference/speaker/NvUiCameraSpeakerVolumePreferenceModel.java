/*
 * Bindable state for the speaker volume screen. isBell mirrors the device node's ring-record
 * support, mTimeText holds the slider label, and mTargetVolume holds the value chosen with the
 * slider. isVolumeChanged compares that target with the loaded preference's volume, and the
 * presenter uses the result when the user goes back.
 */
package com.melsatra.mynetvue4.ui.camera.preference.speaker;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraSpeakerVolumePreferenceModel extends NvUiCameraPreferenceModelTpl<NvCameraSpeakerPreference> {

    public ObservableBoolean isBell = new ObservableBoolean(false);
    public ObservableField<String> mTimeText = new ObservableField<String>("");

    /**
     * This field stays 0 until the activity's slider listener sets it.
     */
    private int mTargetVolume;

    NvUiCameraSpeakerVolumePreferenceModel(NVLocalDeviceNode node, MediaPlayerParam param) {
        super(node, param);
        isBell.set(node.supportRingRecord());
    }

    public int getTargetVolume() {
        return mTargetVolume;
    }

    public void setTargetVolume(int targetVolume) {
        this.mTargetVolume = targetVolume;
    }

    /**
     * getPreference() must already hold a value. On every path through onPreferenceReceived the
     * presenter sets one, even when the read fails.
     */
    public boolean isVolumeChanged() {
        return mTargetVolume != getPreference().volume;
    }
}
