/*
 * A command packet with a plug's target on or off state and the time it applies, keyed ON and
 * TIME. The no-argument constructor leaves both fields null, and the other boxes both given
 * values.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Switches a plug on or off at a time (epoch seconds).
 */
public class NvIoTControlUnitSwitchCountDown extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean on;

    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private Long time;

    public NvIoTControlUnitSwitchCountDown() {
    }

    public NvIoTControlUnitSwitchCountDown(boolean on, long time) {
        this.on = on;
        this.time = time;
    }
}
