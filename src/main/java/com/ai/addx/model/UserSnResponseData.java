/*
 * Holds the answer of a lookup by user serial number. The answer is the BaseResponse part plus
 * data, a single DeviceApInfo (not a list). DeviceApInfo gathers the device's ids, addresses,
 * model names, icon and connection flags. Every field has a plain getter and setter that only read
 * or assign it.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;
import java.io.Serializable;

/**
 * Devices found by their user serial number.
 */
public class UserSnResponseData extends BaseResponse {

    /**
     * Has no default, so it stays null when the answer carries no device. Check it before reading
     * any of its fields.
     */
    public DeviceApInfo data;

    public DeviceApInfo getData() {
        return data;
    }

    public void setData(DeviceApInfo data) {
        this.data = data;
    }

    public static class DeviceApInfo implements JsonBean, Serializable {

        /**
         * Two separate identifiers, serialNumber and userSn. Nothing here derives either from the
         * other.
         */
        public String serialNumber;
        public String userSn;
        /**
         * Kept as one raw string. Any structure inside it must be parsed by whoever reads it.
         */
        public String apInfo;
        /**
         * Two independent address strings, either of which may be null. Nothing here checks their
         * format.
         */
        public String macAddress;
        public String wiredMacAddress;
        /**
         * modelNo and displayModelNo are separate strings and are not derived from each other, so
         * code showing a model name must choose which one it reads.
         */
        public String modelNo;
        public String displayModelNo;
        public String icon;
        /**
         * Boxed Integers, not booleans, so each flag can be null as well as any int. Check for
         * null before comparing with an int literal.
         */
        public Integer supportApConnect;
        public Integer supportApSetWifi;
        /**
         * Typed as String, so any numeric use needs parsing and must handle null.
         */
        public String apRuleTextDeviceStatePosition;
        public String networkModePosition;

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

        public Integer getSupportApConnect() {
            return supportApConnect;
        }

        public void setSupportApConnect(Integer supportApConnect) {
            this.supportApConnect = supportApConnect;
        }

        public Integer getSupportApSetWifi() {
            return supportApSetWifi;
        }

        public void setSupportApSetWifi(Integer supportApSetWifi) {
            this.supportApSetWifi = supportApSetWifi;
        }

        public String getApRuleTextDeviceStatePosition() {
            return apRuleTextDeviceStatePosition;
        }

        public void setApRuleTextDeviceStatePosition(String apRuleTextDeviceStatePosition) {
            this.apRuleTextDeviceStatePosition = apRuleTextDeviceStatePosition;
        }

        public String getNetworkModePosition() {
            return networkModePosition;
        }

        public void setNetworkModePosition(String networkModePosition) {
            this.networkModePosition = networkModePosition;
        }
    }
}
