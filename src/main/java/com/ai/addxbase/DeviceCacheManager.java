package com.ai.addxbase;

import com.ai.addx.model.DeviceBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The devices the SDK keeps in memory by serial number; a deleted device is dropped from it.
 */
public final class DeviceCacheManager {

    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();
    private final Map<String, DeviceBean> mDevices = new ConcurrentHashMap<>();

    public static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    public void deleteDeviceCache(String serialNumber) {
        if (serialNumber != null) {
            mDevices.remove(serialNumber);
        }
    }
}
