/*
 * Jackson fills functionSetting from the answer, and it stays null if the key is absent.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;

/**
 * A device's function settings.
 */
public class NVLocalWebGetDeviceFunctionSettingResponse {
    public NVLocalDeviceFunctionSetting functionSetting;
}
