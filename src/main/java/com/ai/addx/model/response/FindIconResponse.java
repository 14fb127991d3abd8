package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * The icon of a device model.
 */
public class FindIconResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The devices found by user serial number, each with its model's icon.
     */
    public static class DataBean implements JsonBean, Serializable {
        public List<DeviceBean> devices;
    }

    public static class DeviceBean implements JsonBean, Serializable {
        public String userSn;
        public String icon;
    }
}
