/*
 * Carries one DeviceBean directly in data, with no wrapper object; data is null until set.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.DeviceBean;

/**
 * One device.
 */
public class GetSingleDeviceResponse extends BaseResponse {

    public DeviceBean data;

    public DeviceBean getData() {
        return data;
    }

    public void setData(DeviceBean data) {
        this.data = data;
    }
}
