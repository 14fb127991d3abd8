/*
 * Holds light timer settings: three integers and a scheduler string, each tagged with an
 * ENvIoTKeys key through INvIoTProperty. Getters return the stored values unchanged, so any field
 * that was never set reads as null.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceLightTimer extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.PIR)
    private Integer pir;
    @INvIoTProperty(name = ENvIoTKeys.PIR_TRIGGER_TYPE)
    private Integer pirTriggerType;
    @INvIoTProperty(name = ENvIoTKeys.MANUAL)
    private Integer manual;
    @INvIoTProperty(name = ENvIoTKeys.SCHEDULER)
    private String scheduler;

    public void setPir(Integer pir) {
        this.pir = pir;
    }

    public Integer getPir() {
        return pir;
    }

    public void setPirTriggerType(Integer pirTriggerType) {
        this.pirTriggerType = pirTriggerType;
    }

    public Integer getPirTriggerType() {
        return pirTriggerType;
    }

    /**
     * Unlike setPir and setPirTriggerType, this takes a primitive int, so manual can be filled
     * here but never cleared back to null.
     */
    public void setManual(int manual) {
        this.manual = manual;
    }

    public Integer getManual() {
        return manual;
    }

    public void setScheduler(String scheduler) {
        this.scheduler = scheduler;
    }

    public String getScheduler() {
        return scheduler;
    }
}
