/*
 * Holds a device's motion detection settings, each tagged with an ENvIoTKeys key: a set of zones,
 * flags for the PIR sensor, body detection and on state, a sensitivity, two time strings and a
 * second zone. The boolean and integer setters take primitives, so those fields start null and
 * cannot be reset to null through them.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.Set;

public class NvIoTDeviceMotion extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.ZONE)
    private Set<Integer> zone;

    @INvIoTProperty(name = ENvIoTKeys.PIR)
    private Boolean pir;

    @INvIoTProperty(name = ENvIoTKeys.BODY_DETECTION)
    private Boolean humanDetectionEnabled;

    @INvIoTProperty(name = ENvIoTKeys.SENSITIVITY)
    private Integer sensitivity;

    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private String time;

    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean on;
    
    @INvIoTProperty(name = ENvIoTKeys.ZONE2)
    private Integer zone2;

    @INvIoTProperty(name = ENvIoTKeys.TIME2)
    private String time2;

    /**
     * Keeps the caller's set itself, not a copy, so later changes to that set show through
     * getZone.
     */
    public void setZone(Set<Integer> zone) {
        this.zone = zone;
    }

    public Set<Integer> getZone() {
        return zone;
    }

    public void setPir(boolean pir) {
        this.pir = pir;
    }

    public Boolean isPir() {
        return pir;
    }

    public void setHumanDetectionEnabled(boolean humanDetectionEnabled) {
        this.humanDetectionEnabled = humanDetectionEnabled;
    }

    public Boolean isHumanDetectionEnabled() {
        return humanDetectionEnabled;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public Integer getSensitivity() {
        return sensitivity;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Boolean isOn() {
        return on;
    }

    /**
     * Unlike every other getter here, this passes the field through getIntegerWithDefault instead
     * of returning it raw, so a null zone2 may not come back as null.
     */
    public Integer getZone2() {
        return getIntegerWithDefault(zone2);
    }

    public void setZone2(Integer zone2) {
        this.zone2 = zone2;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}
