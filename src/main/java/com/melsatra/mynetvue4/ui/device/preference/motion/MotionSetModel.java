/*
 * Holds the motion screen's observable state: the editable on/off flag and sensitivity, plus
 * capability flags read once from the device node. The change checks compare the edited values
 * against the preference last stored through setPreference, so a preference must be set before
 * they are called.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionSetModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    /**
     * These defaults (off, 0) show until the presenter copies a received preference in.
     */
    public ObservableBoolean    isMotionOn              = new ObservableBoolean(false);
    public ObservableInt        sensitivity             = new ObservableInt(0);

    /*  support settings    */
    public ObservableBoolean    isSupportSensitivity    = new ObservableBoolean(false);
    public ObservableBoolean    isSupportZone           = new ObservableBoolean(false);
    public ObservableBoolean    isSupportTime           = new ObservableBoolean(false);
    public ObservableBoolean    supportAlertSettings    = new ObservableBoolean(false);

    /**
     * The capability flags are fixed at construction, so later changes to the device node are not
     * reflected here.
     */
    MotionSetModel(NVLocalDeviceNode device) {
        super(device);
        boolean enableTime = device.supportMotionTimer();
        boolean enableZone = device.supportMotionZone();
        boolean enableSensitivity = device.supportMotionSensitivity();

        isSupportTime.set(enableTime);
        isSupportZone.set(enableZone);
        isSupportSensitivity.set(enableSensitivity);

        supportAlertSettings.set(device.supportMotionNotification());
    }

    public boolean isMotionOnChanged() {
        // getPreference() must be non-null at this point; the presenter sets it in
        // onPreferenceReceived.
        return getPreference().on != isMotionOn.get();
    }

    public boolean isSensitivityChanged() {
        return sensitivity.get() != getPreference().sensitivity;
    }
}
