/*
 * Observable start and stop hours bound to the time screen, plus the setting and device node they
 * belong to.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class MotionPhoneTimeModel {

    /**
     * Both start at 0 until the screen sets them.
     */
    public ObservableInt mStartTime = new ObservableInt(0);
    public ObservableInt mStopTime = new ObservableInt(0);
    public NVLocalDevicePNSSetting mOriginSetting;

    public NVLocalDeviceNode mNode;

    public MotionPhoneTimeModel(NVLocalDeviceNode node) {
        this.mNode = node;
    }

}
