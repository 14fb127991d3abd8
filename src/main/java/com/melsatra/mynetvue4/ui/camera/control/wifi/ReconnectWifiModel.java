/*
 * Holds the reconnect screen's state for data binding. Status and tips are observable and change
 * while the presenter runs; the device node, type and SSID are set once by the constructor.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.control.wifi.pojo.ReconnectWifiStatus;

public class ReconnectWifiModel {
    /**
     * The UNKNOWN initial value is replaced at once by the constructor, and the activity never
     * passes null or UNKNOWN.
     */
    public final ObservableField<ReconnectWifiStatus> mStatus = new ObservableField<>(ReconnectWifiStatus.UNKNOWN);
    public final ObservableField<String> mTips = new ObservableField<>("");
    public NVLocalDeviceNode devNode;
    public DeviceType mType;
    /**
     * Package access lets the activity and presenter in this package read the SSID.
     */
    protected String mSsid;

    public ReconnectWifiModel(NVLocalDeviceNode localDeviceNode, String ssid, ReconnectWifiStatus status, DeviceType type){
        this.devNode = localDeviceNode;
        this.mSsid = ssid;
        this.mType = type;

        mStatus.set(status);
    }
}
