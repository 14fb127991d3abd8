/*
 * A command packet holding one unlock flag in the PAYLOAD group, built on NvIoTGroupedPacket the
 * same way as the light packet. The no-argument constructor leaves the flag null, and the other
 * sets it.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Unlocks (or locks) a device's lock.
 */
public class NvIoTControlUnitLock extends NvIoTGroupedPacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.UNLOCK)
    private Boolean unlock;

    public NvIoTControlUnitLock() {
    }

    public NvIoTControlUnitLock(boolean unlock) {
        this.unlock = unlock;
    }
}
