/*
 * Holds a device's battery level and charging flag, each tagged with an ENvIoTKeys key. The
 * setters take primitives and the getters return boxed values, so either getter returns null until
 * its setter has run.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDevicePower extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.PERCENT)
    private Integer percent;

    @INvIoTProperty(name = ENvIoTKeys.CHARGING)
    private Boolean charging;

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public Boolean isCharging() {
        return charging;
    }

    public Integer getPercent() {
        return percent;
    }
}
