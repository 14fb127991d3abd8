/*
 * Holds the shared state of the Wi-Fi screen on top of the base device settings model. isOnline
 * chooses whether the list comes from the camera or from the phone, mWifiPwd is bound to the
 * password dialog, and ssidToCfg remembers the SSID sent to the camera.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import android.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.menu.DeviceSettingsBaseModel;

public class WifiListModel extends DeviceSettingsBaseModel {
    public ObservableField<String> mWifiPwd = new ObservableField<>("");
    public String ssidToCfg;

    public boolean isOnline = false;
    protected DeviceType mDeviceType;

    /**
     * devNode and param go to the base class, which is where the presenter and adapter later read
     * devNode.
     */
    public WifiListModel(NVLocalDeviceNode devNode, MediaPlayerParam param, DeviceType deviceType, boolean isOnline) {
        super(devNode, param);
        mDeviceType = deviceType;
        this.isOnline = isOnline;
    }
}
