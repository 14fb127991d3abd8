package com.ai.addxnet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, for each device being watched, whether its live session must not be kept alive.
 */
public enum KeepAliveManager {
    INTANCE;

    private final Map<String, Boolean> mKillKeepAlive = new ConcurrentHashMap<>();

    public void setDeviceKeepAlive(String serialNumber, boolean killKeepAlive) {
        if (serialNumber != null) {
            mKillKeepAlive.put(serialNumber, killKeepAlive);
        }
    }
}
