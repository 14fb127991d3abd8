/*
 * Holds the observable state that the general settings layout binds to. The constructor sets the
 * ownership flag and the capability flags once, from the device node and player parameters. The
 * value fields keep their defaults of false, 0 or null here, and the layout reacts whenever
 * something sets them.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraGeneralPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class GeneralSettingModel extends NvUiCameraPreferenceModelTpl<NvCameraGeneralPreference> {
    public ObservableBoolean doorbellNotificationOn   = new ObservableBoolean(false);
    public ObservableBoolean motionNotificationOn     = new ObservableBoolean(false);
    /**
     * Starts at 0 and holds the speaker volume value shown on the screen.
     */
    public ObservableInt     speakerVolumn            = new ObservableInt(0);
    public ObservableField<String> wifiSsid           = new ObservableField<>();
    public ObservableBoolean flip                     = new ObservableBoolean(false);
    public ObservableBoolean owner                    = new ObservableBoolean(false);

    /**
     * These flags come from device capabilities at construction and are not changed anywhere in
     * this class.
     */
    public ObservableBoolean supportDoorbellNotification    = new ObservableBoolean(false);
    public ObservableBoolean supportMotionNotification      = new ObservableBoolean(false);
    public ObservableBoolean supportSpeakerVolume           = new ObservableBoolean(false);
    public ObservableBoolean supportLightTimer              = new ObservableBoolean(false);
    public ObservableBoolean supportDoorbellPreference      = new ObservableBoolean(false);
    public ObservableBoolean supportFlip                    = new ObservableBoolean(false);

    /**
     * Package-private, so only code in this package can create the model, as
     * GeneralSettingActivity.newModel does.
     */
    GeneralSettingModel(NVLocalDeviceNode device, MediaPlayerParam mediaPlayerParam) {
        super(device, mediaPlayerParam);

        owner.set(mediaPlayerParam.isDeviceOwner);
        supportDoorbellNotification.set(device.supportDoorbellNotification());
        supportMotionNotification.set(device.supportMotionNotification());
        supportSpeakerVolume.set(device.supportIPCVolumeControl());
        supportLightTimer.set(device.supportLightTimerControl());
        // Either capability is enough. For example, a device with a chime but no non-IPC volume
        // control still gets true.
        supportDoorbellPreference.set(device.supportChime() || device.supportNonIPCVolumeControl());
        supportFlip.set(device.supportFlip());
    }
}
