package com.melsatra.mynetvue4.ui.device.preference.lab;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * Which lab features the device offers. With no device every feature stays off.
 */
public class LabFeaturesModel {
    public final ObservableBoolean supportHumanDetection = new ObservableBoolean(false);
    private final String serialNumber;

    public LabFeaturesModel(@Nullable NVLocalDeviceNode device, String serialNumber) {
        // The node's serial number wins; the argument is used only without a node.
        this.serialNumber = device != null ? device.serialNumber : serialNumber;
        if (device != null) {
            supportHumanDetection.set(device.supportLabFeaturesHumanDetection());
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
