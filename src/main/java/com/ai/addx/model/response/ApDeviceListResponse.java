/*
 * Wraps the AP-mode device records as data, a DataList whose list holds DataBean items. Each
 * DataBean carries two serial numbers, a name, a firmware id, language and time zone strings, an
 * int battery level, an int last-act value and a settings string. Both nested classes implement
 * JsonBean and Serializable, and every field has a getter and setter.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;
import java.io.Serializable;
import java.util.List;

/**
 * AP-mode devices the server knows of.
 */
public class ApDeviceListResponse extends BaseResponse {

    public DataList data;

    public DataList getData() {
        return data;
    }

    public void setData(DataList data) {
        this.data = data;
    }

    /**
     * Holds only the list one level below data, matching the shape of the other list responses.
     */
    public static class DataList implements JsonBean, Serializable {

        public List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    public static class DataBean implements JsonBean, Serializable {

        /**
         * sn and userSn are two separate serial numbers, and UserSnEntry takes the userSn form.
         */
        public String sn;
        public String userSn;
        public String deviceName;
        public String firmwareId;
        public String language;
        public String timeZone;
        /**
         * Plain int, so it reads 0 when never set, the same as a real zero level.
         */
        public int batteryLevel;
        public int lastAct;
        /**
         * Kept as one string, and any structure inside it is not parsed by this class.
         */
        public String settings;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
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
