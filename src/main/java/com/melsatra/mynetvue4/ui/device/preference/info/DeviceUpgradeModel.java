package com.melsatra.mynetvue4.ui.device.preference.info;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;

/**
 * State of a device's firmware upgrade: the stage, the progress while upgrading, and the current
 * and newest firmware versions.
 */
public class DeviceUpgradeModel {
    public final NVLocalDeviceNode device;
    public final ObservableField<DeviceUpgradeState> upgradeState = new ObservableField<>(DeviceUpgradeState.CHECKING);
    public final ObservableInt upgradingProgress = new ObservableInt(0);
    public final ObservableField<String> txtUpgradeState = new ObservableField<>("");
    public final ObservableField<String> firmwareInfo = new ObservableField<>("");

    public DeviceUpgradeModel(Context context, NVLocalDeviceNode device) {
        this.device = device;
        updateFirmwareInfo(context);
    }

    /**
     * Takes the firmware version that the device reported; a report without one changes nothing.
     */
    public void updateDeviceNode(NvIoTDeviceShadowInfo reported) {
        if (reported != null && reported.getRomVersion() != null) {
            device.setCurrentFirmware(reported.getRomVersion());
        }
    }

    public void updateFirmwareInfo(Context context) {
        firmwareInfo.set(context.getString(R.string.device_upgrade_firmware_info,
                device.getShortFirmware(), device.getShortNewestFirmware()));
    }
}
