package com.ai.addxbase;

import com.ai.addx.model.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's devices as the SDK last listed them, by serial number, in list order.
 */
public final class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();
    private final Map<String, DeviceBean> mDevices = new LinkedHashMap<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the devices, replacing any with the same serial number.
     */
    public synchronized void putOrUpdate(List<DeviceBean> devices) {
        for (DeviceBean device : devices) {
            if (device != null && device.getSerialNumber() != null) {
                mDevices.put(device.getSerialNumber(), device);
            }
        }
    }

    public synchronized DeviceBean get(String serialNumber) {
        return mDevices.get(serialNumber);
    }

    public synchronized List<DeviceBean> getAll() {
        return new ArrayList<>(mDevices.values());
    }

    public synchronized DeviceBean remove(String serialNumber) {
        return mDevices.remove(serialNumber);
    }
}
