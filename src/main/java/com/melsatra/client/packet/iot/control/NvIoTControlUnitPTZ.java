/*
 * A command packet with two Integer speeds keyed X and Y. The no-argument constructor leaves both
 * null, and the other boxes the given ints.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Moves a pan-tilt camera at the given speeds.
 */
public class NvIoTControlUnitPTZ extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.X)
    private Integer x;

    @INvIoTProperty(name = ENvIoTKeys.Y)
    private Integer y;

    public NvIoTControlUnitPTZ() {
    }

    /**
     * No range is checked, so any int is stored as given.
     */
    public NvIoTControlUnitPTZ(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
