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
    private final Map<String, LocalDevice> mDevices = new LinkedHashMap<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the devices, replacing the server record of any with the same serial number; what the
     * phone keeps about it (LocalDevice) stays.
     */
    public synchronized void putOrUpdate(List<DeviceBean> devices) {
        for (DeviceBean device : devices) {
            if (device != null && device.getSerialNumber() != null) {
                LocalDevice local = mDevices.get(device.getSerialNumber());
                if (local == null) {
                    mDevices.put(device.getSerialNumber(), new LocalDevice(device));
                } else {
                    local.copyDeviceBeanAllData(device);
                }
            }
        }
    }

    public synchronized LocalDevice get(String serialNumber) {
        return mDevices.get(serialNumber);
    }

    public synchronized ArrayList<LocalDevice> getAll() {
        return new ArrayList<>(mDevices.values());
    }

    public synchronized LocalDevice remove(String serialNumber) {
        return mDevices.remove(serialNumber);
    }
}
