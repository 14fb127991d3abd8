package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import java.util.List;

/**
 * The sharings of a device.
 */
public class NVLocalWebGetSharingsResponse {
    public List<NVDeviceSharing> sharings;
}
