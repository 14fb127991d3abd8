/*
 * Buzzer unit carried in a control payload, holding an on flag and a duration under the ON and
 * DURATION keys; both are set once by the constructor, and either may be null.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitBuzzer extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean on;

    @INvIoTProperty(name = ENvIoTKeys.DURATION)
    private Integer duration;

    public NvIoTControlUnitBuzzer(Boolean on, Integer duration) {
        this.duration = duration;
        this.on = on;
    }
}
