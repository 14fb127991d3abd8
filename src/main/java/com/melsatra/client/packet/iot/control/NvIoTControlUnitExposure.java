/*
 * A command packet carrying a camera's exposure and gain as two annotated Double fields. The
 * no-argument constructor leaves both null, and the other boxes the given values.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * Sets a camera's exposure and gain.
 */
public class NvIoTControlUnitExposure extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.EXPOSURE)
    private Double exposure;

    /**
     * Gain is read and written under the PARAM key, not a key of its own name.
     */
    @INvIoTProperty(name = ENvIoTKeys.PARAM)
    private Double gain;

    public NvIoTControlUnitExposure() {
    }

    public NvIoTControlUnitExposure(double exposure, double gain) {
        this.exposure = exposure;
        this.gain = gain;
    }
}
