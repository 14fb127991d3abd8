/*
 * Bindable state for the time-zone screen: a summer-time flag, the selected spinner index and the
 * displayed time. The activity's setSelectTimeZone writes mSelection, and updateCurrentTime
 * replaces mTime with the presenter's converted time.
 */
package com.melsatra.mynetvue4.ui.camera.preference.time;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class NvUiCameraTimePreferenceModel extends NvUiCameraPreferenceModelTpl<NvCameraTimePreference> {

    public ObservableBoolean isSummerTime = new ObservableBoolean(false);
    public ObservableInt mSelection = new ObservableInt(0);

    /**
     * Shows "00:00" until the first call to updateCurrentTime.
     */
    public ObservableField<String> mTime = new ObservableField<String>("00:00");

    NvUiCameraTimePreferenceModel(NVLocalDeviceNode node, MediaPlayerParam param) {
        super(node, param);
    }
}
