/*
 * Carries one buzzer duration under the DURATION key. It stays null until setDuration is called,
 * and because that setter takes a primitive int it can't clear the value back to null.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIotDeviceBuzzer extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.DURATION)
    private Integer duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getDuration() {
        return duration;
    }
}
