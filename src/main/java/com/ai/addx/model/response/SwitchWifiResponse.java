package com.ai.addx.model.response;

/**
 * Answer to switching a device's Wi-Fi.
 */
public class SwitchWifiResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
