/*
 * Holds the motion-timer slider position as an index into the screen's label array, starting at 0.
 * The slider listener writes the index and refreshView reads it back.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraLightTimerPirModel extends NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> {

    private int mTimeIndex = 0;
    NvUiCameraLightTimerPirModel(NVLocalDeviceNode mDevice, MediaPlayerParam param) {
        super(mDevice, param);
    }

    public int getTimeIndex() {
        return mTimeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.mTimeIndex = timeIndex;
    }
}
