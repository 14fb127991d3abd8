/*
 * Holds the switch screen's state: the device node, the last setting loaded from the device, and a
 * bound flag that mirrors the setting's motion call value.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class MotionPhoneSwitchModel {

    protected NVLocalDevicePNSSetting mOriginSetting;
    protected NVLocalDeviceNode mNode;

    /**
     * Stays false until a setting is loaded.
     */
    public ObservableBoolean isMotionCallOn = new ObservableBoolean(false);

    public MotionPhoneSwitchModel(NVLocalDeviceNode node) {
        this.mNode = node;
    }

    /**
     * The setting must be non-null; its reference is kept as is.
     */
    protected void setOriginStatus(NVLocalDevicePNSSetting setting) {
        mOriginSetting = setting;
        isMotionCallOn.set(setting.motionCall);
    }
}
