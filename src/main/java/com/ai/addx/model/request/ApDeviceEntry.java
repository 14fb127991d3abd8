/*
 * Request body reporting several devices at once. list holds one DataItem per device, each with
 * ids, name, firmware, locale, battery state and a settings string. The whole list travels in one
 * body with the common BaseEntry fields. All members are plain fields with getters and setters
 * that only read or assign.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * AP-mode devices reported to the server.
 */
public class ApDeviceEntry extends BaseEntry {

    /**
     * Has no default, so a null list and an empty list are different things to send. The getter
     * returns the stored list itself.
     */
    public List<DataItem> list;

    public List<DataItem> getList() {
        return list;
    }

    public void setList(List<DataItem> list) {
        this.list = list;
    }

    /**
     * Not a BaseEntry, so an item carries no request id or app of its own. Those come once from
     * the enclosing entry.
     */
    public static class DataItem implements JsonBean, Serializable {

        public String serialNumber;
        public String userSn;
        public String deviceName;
        public String firmwareId;
        /**
         * Per-device language and time zone. They are separate from the language that
         * ApDeviceEntry inherits from BaseEntry.
         */
        public String language;
        public String timeZone;
        /**
         * batteryLevel, isCharging and lastAct are primitive ints, so an item built without them
         * sends 0 rather than leaving them out.
         */
        public int batteryLevel;
        /**
         * An int, not a boolean, and nothing here limits it to 0 or 1.
         */
        public int isCharging;
        public int lastAct;
        /**
         * A single string, not an object. Structured settings must be encoded into it before
         * setting and decoded by the reader.
         */
        public String settings;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getUserSn() {
            return userSn;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getFirmwareId() {
            return firmwareId;
        }

        public void setFirmwareId(String firmwareId) {
            this.firmwareId = firmwareId;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getIsCharging() {
            return isCharging;
        }

        public void setIsCharging(int isCharging) {
            this.isCharging = isCharging;
        }

        public int getLastAct() {
            return lastAct;
        }

        public void setLastAct(int lastAct) {
            this.lastAct = lastAct;
        }

        public String getSettings() {
            return settings;
        }

        public void setSettings(String settings) {
            this.settings = settings;
        }
    }
}
