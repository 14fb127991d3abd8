package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

/**
 * A device's state as the server knows it now.
 */
public class NVLocalWebGetDeviceLiveInfoResponse {
    public NVLocalDeviceNode deviceNode;
}
