package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;

/**
 * Devices found by their user serial number.
 */
public class UserSnResponseData extends BaseResponse {

    public DeviceApInfo data;

    public DeviceApInfo getData() {
        return data;
    }

    public void setData(DeviceApInfo data) {
        this.data = data;
    }

    public static class DeviceApInfo implements JsonBean, Serializable {

        public String serialNumber;
        public String userSn;
        public String apInfo;
        public String macAddress;
        public String wiredMacAddress;
        public String modelNo;
        public String displayModelNo;
        public String icon;
        public boolean supportApConnect;
        public boolean supportApSetWifi;
        public Integer apRuleTextDeviceStatePosition;
        public Integer networkModePosition;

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

        public String getApInfo() {
            return apInfo;
        }

        public void setApInfo(String apInfo) {
            this.apInfo = apInfo;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getWiredMacAddress() {
            return wiredMacAddress;
        }

        public void setWiredMacAddress(String wiredMacAddress) {
            this.wiredMacAddress = wiredMacAddress;
        }

        public String getModelNo() {
            return modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public String getDisplayModelNo() {
            return displayModelNo;
        }

        public void setDisplayModelNo(String displayModelNo) {
            this.displayModelNo = displayModelNo;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isSupportApConnect() {
            return supportApConnect;
        }

        public void setSupportApConnect(boolean supportApConnect) {
            this.supportApConnect = supportApConnect;
        }

        public boolean isSupportApSetWifi() {
            return supportApSetWifi;
        }

        public void setSupportApSetWifi(boolean supportApSetWifi) {
            this.supportApSetWifi = supportApSetWifi;
        }

        public Integer getApRuleTextDeviceStatePosition() {
            return apRuleTextDeviceStatePosition;
        }

        public void setApRuleTextDeviceStatePosition(Integer apRuleTextDeviceStatePosition) {
            this.apRuleTextDeviceStatePosition = apRuleTextDeviceStatePosition;
        }

        public Integer getNetworkModePosition() {
            return networkModePosition;
        }

        public void setNetworkModePosition(Integer networkModePosition) {
            this.networkModePosition = networkModePosition;
        }
    }
}
