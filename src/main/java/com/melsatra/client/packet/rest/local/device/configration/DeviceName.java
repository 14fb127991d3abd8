package com.melsatra.client.packet.rest.local.device.configration;

import java.util.List;

/**
 * The default names of devices in one language: the ones offered first and the common ones.
 */
public class DeviceName {
    public List<String> recommendedList;
    public List<String> commonList;
}
