package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * A plug's count-down: when (epoch seconds) it switches to on or off.
 */
public class NvIoTSwitchCountDown extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean on;

    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private Long time;

    public boolean isOn() {
        return on != null && on;
    }

    public long getTime() {
        return time == null ? 0 : time;
    }
}
