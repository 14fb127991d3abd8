/*
 * Holds the light-timer preference for the manual screen, plus a pending manual value in seconds.
 * The presenter uses the pending value to tell whether the user's edit differs from the stored
 * setting.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

class NvUiCameraLightTimerManualModel extends NvUiCameraPreferenceModelTpl<NvCameraLightTimerPreference> {

    /**
     * Pending manual time in seconds. The presenter resets it to the stored value on each load and
     * after a failed send.
     */
    private int mNewManual;

    NvUiCameraLightTimerManualModel(NVLocalDeviceNode mDevice, MediaPlayerParam param) {
        super(mDevice, param);
    }

    public int getNewManual() {
        return mNewManual;
    }

    public void setNewManual(int newManual) {
        this.mNewManual = newManual;
    }

    /**
     * True when the pending seconds differ from the stored preference's manual value.
     */
    public boolean isManualChanged() {
        return this.mNewManual != getPreference().manual;
    }
}
