package com.melsatra.client.packet.rest.local.device.configration;

import java.util.List;

/**
 * The default names of a device type in one language: the names offered first when naming a
 * device, and the other common ones.
 */
public class DeviceName {
    public String name;
    public List<String> recommendedList;
    public List<String> commonList;
}
