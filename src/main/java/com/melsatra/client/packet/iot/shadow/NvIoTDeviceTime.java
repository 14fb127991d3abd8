/*
 * A grouped shadow packet with the device's time zone and summer time switch. Unlike the smart
 * guard packet, both getters return the boxed value, so null means the field was never set or
 * read.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

/**
 * The device's time zone and summer time switch.
 */
public class NvIoTDeviceTime extends NvIoTGroupedPacket {
    @INvIoTProperty(name = ENvIoTKeys.TIMEZONE)
    private Integer timezone;

    @INvIoTProperty(name = ENvIoTKeys.SUMMER_TIME_SWITCH)
    private Boolean summerTimeSwitch;

    /**
     * The setters take primitives, so a field that has been set cannot be cleared back to null.
     */
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setSummerTimeSwitch(boolean summerTimeSwitch) {
        this.summerTimeSwitch = summerTimeSwitch;
    }

    public Boolean getSummerTimeSwitch() {
        return summerTimeSwitch;
    }
}
