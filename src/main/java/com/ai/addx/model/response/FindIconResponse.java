package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * The icons of the devices found nearby, by user serial number.
 */
public class FindIconResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements JsonBean, Serializable {

        public List<DeviceIcon> devices;

        public List<DeviceIcon> getDevices() {
            return devices;
        }

        public void setDevices(List<DeviceIcon> devices) {
            this.devices = devices;
        }
    }

    public static class DeviceIcon implements JsonBean, Serializable {

        public String userSn;
        public String icon;

        public String getUserSn() {
            return userSn;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
