package com.melsatra.client.packet.rest.local.device;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Default values of a device's function settings.
 */
public class NVDeviceFunctionSettingDefault {
    /** Motion is watched in every zone of the 4x4 grid. */
    public static final Set<Integer> MOTION_ZONES;

    static {
        Set<Integer> zones = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            zones.add(i);
        }
        MOTION_ZONES = Collections.unmodifiableSet(zones);
    }
}
