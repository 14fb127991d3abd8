/*
 * Pairs a device serial number with a nested settings object. The doorbell settings live in
 * DoorbellConfigBean, which holds one boolean, the toggle for the alarm when the device is
 * removed.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;

/**
 * A doorbell's settings.
 */
public class DoorbellConfigEntry extends BaseEntry {

    public String serialNumber;
    /**
     * Null until set, so a DoorbellConfigBean must be created and set before its toggle can be
     * written through this entry.
     */
    public DoorbellConfigBean doorbellConfig;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public DoorbellConfigBean getDoorbellConfig() {
        return doorbellConfig;
    }

    public void setDoorbellConfig(DoorbellConfigBean doorbellConfig) {
        this.doorbellConfig = doorbellConfig;
    }

    public static class DoorbellConfigBean implements JsonBean, Serializable {

        /**
         * A primitive boolean, so a new bean reports false unless the toggle is set.
         */
        public boolean alarmWhenRemoveToggleOn;

        public boolean isAlarmWhenRemoveToggleOn() {
            return alarmWhenRemoveToggleOn;
        }

        public void setAlarmWhenRemoveToggleOn(boolean alarmWhenRemoveToggleOn) {
            this.alarmWhenRemoveToggleOn = alarmWhenRemoveToggleOn;
        }
    }
}
