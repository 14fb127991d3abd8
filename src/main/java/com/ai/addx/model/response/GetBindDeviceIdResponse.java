package com.ai.addx.model.response;

/**
 * The id of a device being bound.
 */
public class GetBindDeviceIdResponse extends BaseResponse {

    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
