package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import java.util.List;
import java.util.Set;

/**
 * The user's devices: on this server, their nodes, and the other servers that hold some.
 */
public class NVLocalWebGetDevicesResponse {
    public List<NVDevice> devices;
    public List<NVLocalDeviceNode> localDevices;
    public Set<String> remoteEndpoints;
}
