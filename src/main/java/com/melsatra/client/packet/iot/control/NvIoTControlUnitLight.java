/*
 * A command packet holding one light flag, annotated into the PAYLOAD group, on NvIoTGroupedPacket
 * rather than plain NvIoTPacket. The no-argument constructor leaves the flag null, and the other
 * sets it from a primitive.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Turns a device's light on or off.
 */
public class NvIoTControlUnitLight extends NvIoTGroupedPacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.LIGHT)
    private Boolean light;

    public NvIoTControlUnitLight() {
    }

    public NvIoTControlUnitLight(boolean light) {
        this.light = light;
    }
}
