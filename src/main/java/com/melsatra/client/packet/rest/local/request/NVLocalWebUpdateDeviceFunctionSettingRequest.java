/*
 * Wraps one NVLocalDeviceFunctionSetting as the request body; the constructor keeps the given
 * object itself, so later changes to it are visible here.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;

/**
 * Changes a device's function settings.
 */
public class NVLocalWebUpdateDeviceFunctionSettingRequest {
    public NVLocalDeviceFunctionSetting functionSetting;

    public NVLocalWebUpdateDeviceFunctionSettingRequest(NVLocalDeviceFunctionSetting functionSetting) {
        this.functionSetting = functionSetting;
    }
}
