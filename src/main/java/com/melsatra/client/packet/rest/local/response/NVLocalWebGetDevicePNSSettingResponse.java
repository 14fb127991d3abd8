/*
 * Single-field holder; pnsSetting stays null when the answer lacks that key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

/**
 * A device's push settings.
 */
public class NVLocalWebGetDevicePNSSettingResponse {
    public NVLocalDevicePNSSetting pnsSetting;
}
